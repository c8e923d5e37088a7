package com.symetia.myworkplace.domain.model

//User's bookings
data class Booking(val id: String,
                   val title: String,
                   val date: String,
                   val location: String)
