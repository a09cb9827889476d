// Material stand-in: the date picker dialog fragment and its dialog.
package com.google.android.material.datepicker

import android.app.Dialog

class s_2(var dialog: Dialog?)
