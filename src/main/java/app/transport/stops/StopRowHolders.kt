package app.transport.stops

import android.view.View
import androidx.recyclerview.widget.RecyclerView

// The three row kinds of StopListAdapter (plain, highlighted from the current stop, timed); the
// adapter binds the row's views itself, so each holder keeps only its view.

class StopViewHolder(view: View) : RecyclerView.ViewHolder(view)

class HighlightStopViewHolder(view: View) : RecyclerView.ViewHolder(view)

class TimedStopViewHolder(view: View) : RecyclerView.ViewHolder(view)
