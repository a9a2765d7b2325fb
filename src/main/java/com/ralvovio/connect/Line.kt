package com.ralvovio.connect

/** One line of a subscription: the name from its share link's #fragment. */
class Line {
    /**
     * Set from the decoded fragment, or to the whole link when the fragment is empty.
     */
    var name: String = ""
}
