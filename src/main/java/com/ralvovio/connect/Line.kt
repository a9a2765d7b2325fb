package com.ralvovio.connect

/** One line of a subscription: its share link, the name from the link's #fragment, and the subscription's type. */
class Line {
    var name: String = ""
    var link: String = ""
    var type: Int = 0
}
