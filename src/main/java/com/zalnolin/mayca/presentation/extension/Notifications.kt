/*
 * Layout setup and view filling shared by the notification detail screens. notificationLayout must
 * run before showNotification, because showNotification looks up the header, date, description,
 * extra and answer views in that layout.
 */
package com.zalnolin.mayca.presentation.extension

import android.view.View
import android.widget.TextView
import com.zalnolin.mayca.R
import com.zalnolin.mayca.domain.entity.Notification
import com.zalnolin.mayca.presentation.base.BaseActivity

/** Sets up activity_notification with its toolbar. */
fun BaseActivity.notificationLayout() {
    setContentView(R.layout.activity_notification)
    toolbarLoad(findViewById(R.id.toolbar))
}

/** Shows [n]; with [answer] the approve (true) and reject (false) buttons show too. */
fun BaseActivity.showNotification(n: Notification, answer: ((Boolean) -> Unit)? = null) {
    findViewById<TextView>(R.id.headerTitle).text = n.title
    findViewById<TextView>(R.id.date).text = n.date
    findViewById<TextView>(R.id.description).text = n.description
    // Joins image URL, PDF URL, exception status and one "workplace: employees" line per
    // workplace, dropping empty strings; e.g. urlImage "a.jpg", two empty fields and workplace W
    // with A and B give "a.jpg\nW: A, B".
    findViewById<TextView>(R.id.extra).text = (listOf(n.urlImage, n.urlPdf, n.checkinExceptionStatus) +
            n.employeeList.map { "${it.workplace}: ${it.employees.joinToString()}" })
        .filter { it.isNotEmpty() }.joinToString("\n")
    // Returns before touching the answer row, leaving its visibility and click listeners as they
    // were.
    if (answer == null) return
    findViewById<View>(R.id.answer).visibility = View.VISIBLE
    findViewById<View>(R.id.approve).setOnClickListener { answer(true) }
    findViewById<View>(R.id.reject).setOnClickListener { answer(false) }
}
