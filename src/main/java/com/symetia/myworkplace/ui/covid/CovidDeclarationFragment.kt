/*
 * Shows a declaration text loaded by the presenter and lets the user accept it. The presenter is
 * bound in onCreate and released in onDestroy. A load is requested on every onResume and on each
 * retry tap. The presenter answers through the view methods: it shows or hides the overlay,
 * renders the text, shows the retry panel or navigates. Non-empty text is rendered as HTML with
 * list items turned into bullet lines, while empty text falls back to the retry panel. Accepting
 * notifies the presenter and then gives it the appointment id from the navigation args so it can
 * choose where to go.
 */
package com.symetia.myworkplace.ui.covid

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import android.widget.TextView

import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.symetia.myworkplace.R
import com.symetia.myworkplace.injection.component.FragmentComponent
import com.symetia.myworkplace.ui.core.BaseFragment
import com.symetia.myworkplace.utils.setAsAccessibilityHeader

import javax.inject.Inject

class CovidDeclarationFragment : BaseFragment(), CovidDeclarationPresenter.CovidDeclarationView {
    // The views of fragment_covid_declaration, under the names that the code reads them by
    private val View.actionButtonText: TextView get() = findViewById(R.id.actionButtonText)
    private val View.agreeButton: View get() = findViewById(R.id.agreeButton)
    private val View.content: View get() = findViewById(R.id.content)
    private val View.covidDeclarationText: TextView get() = findViewById(R.id.covidDeclarationText)
    private val View.retryButton: View get() = findViewById(R.id.retryButton)
    private val View.retryErrorText: TextView get() = findViewById(R.id.retryErrorText)
    private val View.retryView: View get() = findViewById(R.id.retryView)
    private val View.titleText: TextView get() = findViewById(R.id.titleText)

    @Inject
    lateinit var covidDeclarationPresenter: CovidDeclarationPresenter

    private val args: CovidDeclarationFragmentArgs by navArgs()

    override fun onInject(component: FragmentComponent) {
        component.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        covidDeclarationPresenter.onCreate(this)
    }

    override fun onDestroy() {
        covidDeclarationPresenter.onDestroy()
        super.onDestroy()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_covid_declaration, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().titleText.text = getText(R.string.covid_title)
        requireView().actionButtonText.setText(R.string.i_agree)
        // This runs after setText so it uses the label just set; a screen reader hears that label
        // followed by the word button.
        requireView().actionButtonText.contentDescription = "${requireView().actionButtonText.text} button"

        // The acceptance is recorded before the presenter picks a route from the appointment id,
        // which is -1 when the caller passed none.
        requireView().agreeButton.setOnClickListener {
            covidDeclarationPresenter.acceptedCovidDeclaration()
            covidDeclarationPresenter.navigateOnAppointmentId(args.appointmentId)
        }

        requireView().retryButton.setOnClickListener {
            covidDeclarationPresenter.getCovidDeclaration()
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads each time the fragment resumes, not only when it is first created.
        covidDeclarationPresenter.getCovidDeclaration()
    }

    override fun showBusy() {
        showOverlay()
    }

    override fun hideBusy() {
        hideOverlay()
        // Marks the title as an accessibility header again each time the overlay is hidden.
        requireView().titleText.setAsAccessibilityHeader()
    }

    override fun moveBackToViewBooking() {
        findNavController().also { navController ->
            navController.previousBackStackEntry?.savedStateHandle?.set("CovidDeclarationAccepted",true)
            navController.popBackStack()
        }
    }

    override fun moveToSelectLocation() {
        findNavController().navigate(CovidDeclarationFragmentDirections.actionCovidDeclarationFragmentToSelectLocationFragment())
    }

    override fun showCovidText(declaration: String) {
        // Empty text is treated like a failed load and shows the retry panel.
        if (declaration.isNotEmpty()) {
            // For example, "<li>A</li><li>B</li>" becomes "• \tA<br>• \tB<br>", so each item
            // renders as its own bullet line.
            val modifiedDeclaration =
                declaration.replace("<li>", "\u2022 \t").replace("</li>", "<br>")

            // The accept button is made visible and enabled only on this path, after text has been
            // rendered.
            requireView().covidDeclarationText.text = Html.fromHtml(modifiedDeclaration, Html.FROM_HTML_MODE_LEGACY)
            requireView().retryView.visibility = View.GONE
            requireView().content.visibility = View.VISIBLE
            requireView().agreeButton.visibility = View.VISIBLE
            requireView().agreeButton.isEnabled = true
        } else {
            showReload()
        }
    }

    override fun showReload() {
        showRetry()
    }

    /**
     * Hides and disables the accept button, so acceptance is impossible while no text is loaded.
     */
    private fun showRetry() {
        requireView().retryView.visibility = View.VISIBLE
        requireView().content.visibility = View.GONE
        requireView().agreeButton.visibility = View.GONE
        requireView().agreeButton.isEnabled = false
        requireView().retryErrorText.setText(R.string.error_load)
    }
}
