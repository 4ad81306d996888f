package com.example.billboxit.view.ui.stayHome.Utilities

object MWConstants {
    /** The user_type values sent to the server for each volunteer role. */
    object UserTypes {
        const val VOLUNTEER = "volunteer"
        const val ASHA_WORKER = "asha_worker"
        const val KUDUMBASHREE = "kudumbashree"
        const val PALLIATIVE_VOLUNTEER = "palliative_volunteer"
        const val STUDENT_PALLIATIVE = "student_palliative"
        const val YUVA = "yuva"
    }
}
