// The line of SummaryEventTask.runAction (case 2, the Google Pay branch, after merchantId is read)
// that starts the payment SDK's Google Pay screen (BasedActivity.startGooglePay is parked in
// BasedActivity.2.kt: GooglePayActivity needs play-services-wallet), unchanged; it moves back in
// place when that comes in.

                        // The currency is fixed to PLN, matching the amount in grosze.
                        summaryEventActivity.startGooglePay(merchantId, amount, "PLN", summaryEventActivity);
