package com.brimetro.newmusicTrend.ui.synthetic.dialog

/** The same dialog as the box's, under the name the exchange screens knew it by. */
typealias OpenBoxDialog = com.brimetro.newmusicTrend.ui.box.dialog.OpenBoxDialog
