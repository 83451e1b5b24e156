package com.weldero.domain.model

import responses.Advertisement

/** The advertisements shown on the login screen's slider. */
data class SlidersResponse(val sliders: List<Advertisement>)
