/*
 * Empty marker interface: it declares no members, so implementing it only adds a type tag.
 */
package com.soltetor.scanner.di

interface Injectable
