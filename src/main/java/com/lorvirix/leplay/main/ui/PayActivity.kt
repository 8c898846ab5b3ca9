/*
 * Declares an activity with no members beyond what AppCompatActivity provides.
 */
package com.lorvirix.leplay.main.ui

import androidx.appcompat.app.AppCompatActivity

class PayActivity : AppCompatActivity()
