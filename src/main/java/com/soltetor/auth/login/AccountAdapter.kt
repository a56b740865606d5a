/*
 * Shows accounts in a RecyclerView. While data is Loading the list has one loading row; once it is
 * Success, there is one row per account followed by an add-account row. Assigning data replaces
 * the whole list. The row type comes from the current data and the position, and binding reads the
 * same data to fill each account row. Tapping an account row passes that account to onPicked, and
 * the add row passes null.
 */
package com.soltetor.auth.login

import android.accounts.Account
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

/**
 * onPicked gets the tapped Account, or null from the add row; by default it does nothing.
 */
class AccountAdapter(private val onPicked: (Account?) -> Unit = {}) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    companion object {
        private const val TYPE_LOADING = 0
        private const val TYPE_ACCOUNT = 1
        private const val TYPE_ADD_ACCOUNT = 2
    }

    var data: AccountData = AccountData.Loading
        set(value) {
            field = value
            // Every row is redrawn because both the row count and the row types can change on any
            // swap.
            notifyDataSetChanged()
        }

    override fun getItemViewType(position: Int): Int = when (val data = data) {
        is AccountData.Loading -> TYPE_LOADING
        is AccountData.Success -> when {
            // For example, with two accounts, positions 0 and 1 are account rows and position 2 is
            // the add row.
            position < data.accounts.size -> TYPE_ACCOUNT
            else -> TYPE_ADD_ACCOUNT
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View = LayoutInflater.from(parent.context)
            .inflate(when (viewType) {
                TYPE_LOADING -> R.layout.dialog_view_account_loading
                TYPE_ACCOUNT -> R.layout.dialog_view_account
                TYPE_ADD_ACCOUNT -> R.layout.dialog_view_add_account
                else -> 0
            }, parent, false)

        // No child views are cached, so an anonymous holder just wraps the inflated row.
        return object : RecyclerView.ViewHolder(view) {}
    }

    // One extra row after the accounts for the "add account" entry
    override fun getItemCount(): Int = when (val data = data) {
        is AccountData.Loading -> 1
        is AccountData.Success -> data.accounts.size + 1
    }

    // Loading rows need no binding. The cast to Success holds because the account row type is only
    // produced from Success data.
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder.itemViewType) {
            TYPE_ACCOUNT -> {
                val view = holder.itemView as TextView
                view.text = (data as AccountData.Success).accounts[position].name
                view.setOnClickListener { onPicked((data as AccountData.Success).accounts[position]) }
            }
            TYPE_ADD_ACCOUNT -> holder.itemView.setOnClickListener { onPicked(null) }
        }
    }
}
