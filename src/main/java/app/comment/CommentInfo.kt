package app.comment

/** One comment as the comment detail header shows it: its title and its text (app.actions.ActionDispatcher kind 0). */
data class CommentInfo(val title: String, val content: String)
