// Members of app.rx.ObserverAdapter moved out unchanged: RxJava internals (the window-boundary observers, types 0 and 1,
// and their QueueDrainBase constructor) that R8 merged into the class; RxJava itself is in the build.
package app.rx

import app.queue.QueueDrainBase

	constructor(parent: QueueDrainBase, type: Int) : super() {
		this.type = type
		target = parent
	}
			0 -> {
				val f = target as SecondPinDialog
				f.onBoundary()
			}
			1 -> {
				val f = target as BoundaryWindowObserver
				// The item is queued before enter() is checked, and drainLoop runs only when
				// enter() returns true.
				f.queue.offer(WindowCommand(null, t))
				if (f.enter())
					f.drainLoop()
			}
			0 -> {
				val f = target as SecondPinDialog
				f.onError(e1)
			}
			1 -> {
				val f = target as BoundaryWindowObserver
				// Both subscriptions are disposed before the error is passed on, so no further
				// items reach the target after its terminal event.
				f.boundaryDisposable.dispose()
				f.upstreamDisposable.dispose()
				f.onError(e1)
			}
			// Errors and completion are ignored for types 2 to 4.
			0 -> {
				val f = target as SecondPinDialog
				f.onComplete()
			}
			1 -> {
				val f = target as BoundaryWindowObserver
				f.onComplete()
			}
