/*
 * Shows a splash screen whose five indicator images fill in one after another, then opens
 * NavHostActivity. A background thread counts to 100 with 30 ms sleeps and posts each step to the
 * main thread through a Handler. Only the posted code touches views. Both threads share the
 * counting flag, which stops the loop and the final launch once the activity is destroyed.
 */
package authorized.commissioner.assigne

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

class SplashActivity : AppCompatActivity() {
    // Cleared in onDestroy, so a splash that is gone stops counting and opens no main screen.
    @Volatile private var counting = true

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        setContentView(R.layout.vvefbxmqw)
        // imageView always points at the next indicator to fill; each fill step then moves it on
        // to the following indicator.
        var imageView: ImageView = findViewById(R.id.grbsikmelhdyh)
        // Only the counting thread changes i.
        var i = 0
        // The Handler is created on the main thread, so the blocks posted to it run there and may
        // touch views.
        val handler = Handler()
        // Fill the progress indicators one by one, then open the main screen
        Thread {
            while (i < 100 && counting) {
                i++
                // Each post keeps its own step: the loop may move i on before the post runs.
                val step = i
                handler.post {
                    // Steps 20, 40, 60, 80 and 100 each fill one indicator. For example, step 40
                    // fills the second indicator and aims imageView at the third.
                    if (step == 20) {
                        imageView.setImageDrawable(
                            ContextCompat.getDrawable(
                                applicationContext,
                                R.drawable.dlylizqtwhm
                            )
                        )
                        imageView = findViewById(R.id.wcqnchual)
                    }
                    if (step == 40) {
                        imageView.setImageDrawable(
                            ContextCompat.getDrawable(
                                applicationContext,
                                R.drawable.dlylizqtwhm
                            )
                        )
                        imageView = findViewById(R.id.rravqnxiki)
                    }
                    if (step == 60) {
                        imageView.setImageDrawable(
                            ContextCompat.getDrawable(
                                applicationContext,
                                R.drawable.dlylizqtwhm
                            )
                        )
                        imageView = findViewById(R.id.arvjskutni)
                    }
                    if (step == 80) {
                        imageView.setImageDrawable(
                            ContextCompat.getDrawable(
                                applicationContext,
                                R.drawable.dlylizqtwhm
                            )
                        )
                        imageView = findViewById(R.id.dicsfleqk)
                    }
                    if (step == 100) {
                        imageView.setImageDrawable(
                            ContextCompat.getDrawable(
                                applicationContext,
                                R.drawable.dlylizqtwhm
                            )
                        )
                    }
                    // counting is checked again on the main thread, because the activity may be
                    // destroyed between the posting of step 100 and its running.
                    if (step == 100 && counting) {
                        startActivity(
                            Intent(
                                this@SplashActivity,
                                NavHostActivity::class.java
                            )
                        )
                    }
                }
                try {
                    // 100 steps of 30 ms each give roughly three seconds before the launch, plus
                    // any scheduling delay.
                    Thread.sleep(30)
                } catch (e: InterruptedException) {
                    e.printStackTrace()
                }

            }
        }.start()
    }

    override fun onDestroy() {
        // The thread is not interrupted; it leaves the loop at its next check, after at most one
        // more sleep.
        counting = false
        super.onDestroy()
    }

}
