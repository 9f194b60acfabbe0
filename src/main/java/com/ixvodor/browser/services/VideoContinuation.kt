package com.ixvodor.browser.services
