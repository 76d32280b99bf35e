// Kind 0 (ParkingTimeFragment) of ParkingSeekBarListener.onProgressChanged,
// moved here unchanged while its screen is not built (the parking time sheet); kind 1 (the planner
// settings) and the slide-to-confirm kind stay in ParkingSeekBarListener.kt. It goes back when its
// screen comes in.


            0 -> {
                val pTF = parkingTimeFragment as ParkingTimeFragment
                val valuePerc = (progress / 5).toDouble()
                val intPerc = valuePerc.roundToInt() * 5
                // Setting progress from code calls this listener again with fromUser false, and
                // that call only refreshes the button state.
                pTF.m_timeSeekBar.setProgress(intPerc)
                val startReductionMySports = pTF.m_timeSeekBar.progress
                if (fromUser) {
                    val parkingActivity = pTF.activity as ParkingZoneActivity

                    val parkingViewModel = parkingActivity.getViewModel()

                    // Seconds and milliseconds are zeroed so start and stop fall on whole minutes.
                    parkingViewModel.startTime.set(Calendar.SECOND, 0)
                    parkingViewModel.startTime.set(Calendar.MILLISECOND, 0)
                    val currentStartDate = parkingViewModel.startTime
                    val startDate = Calendar.getInstance()
                    startDate.set(Calendar.SECOND, 0)
                    currentStartDate?.let {
                        startDate.time = currentStartDate.time
                    }

                    // Progress is a percentage of 600 minutes: 45 gives 270 minutes, which is 4 h
                    // 30 min.
                    val stopTime = 600 * startReductionMySports / 100
                    val mySportTime = DateAndHoursMinutes(
                        startDate, HoursMinutesSec(
                            stopTime / 60,
                            stopTime % 60
                        ), stopTime
                    )
                    // The start time is copied before the add below, so it keeps the start instant
                    // while the calendar moves on to the stop time.
                    parkingViewModel.startTime.time = mySportTime.calendar.time

                    mySportTime.calendar.add(Calendar.MINUTE, mySportTime.allMinutes)
                    val endCalendar = Calendar.getInstance()
                    endCalendar.time = parkingViewModel.startTime.time
                    endCalendar.set(Calendar.SECOND, 0)
                    endCalendar.set(Calendar.MILLISECOND, 0)

                    parkingViewModel.stopTime = mySportTime.calendar

                    pTF.updateTimeViews(
                        mySportTime.hoursMinutesSec.hours,
                        mySportTime.hoursMinutesSec.minutes,
                        null
                    )
                    val date = mySportTime.calendar.time
                    val sdf = SimpleDateFormat("dd.MM.yyyy HH:mm:ss")
                    pTF.m_tvStopParking.text = sdf.format(date)
                }

                // This runs for programmatic changes too, not only for user moves.
                pTF.updateButtonState()
            }
