// Kinds 0 (ParkingTimeFragment) and 1 (PlannerSettingsActivity) of ParkingSeekBarListener.onProgressChanged,
// moved here unchanged with the import only they use while those screens are not built (the parking time
// sheet and the planner settings); the slide-to-confirm kind stays in ParkingSeekBarListener.kt. They go
// back as their screens come in.
import pl.bralenor.mka.imka.ui.planner.PlannerSettingsActivity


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

            1 -> {
                val plannerSettingsActivity = parkingTimeFragment as PlannerSettingsActivity
                val timeSeekBar =
                    plannerSettingsActivity.findCachedView(ViewIds.time_seek_bar) as SeekBar
                // For the planner, progress is used directly as minutes.
                timeSeekBar.progress = progress
                val viewModel = plannerSettingsActivity.getViewModel()
                viewModel.selectedMinutes = progress
                val minTextView =
                    plannerSettingsActivity.findCachedView(ViewIds.tv_min_value) as TextView
                minTextView.text = progress.toString()
            }
