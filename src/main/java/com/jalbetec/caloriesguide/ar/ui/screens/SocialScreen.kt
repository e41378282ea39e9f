/*
 * Shows a full-screen centered message above three tappable rows, each of which opens a web link
 * in another app. SocialScreen supplies an icon, a label and a URL to each SocialButton call. Each
 * SocialButton keeps its own activity launcher and fires a view intent when its row is tapped. The
 * preview renders the whole screen.
 */
package com.jalbetec.caloriesguide.ar.ui.screens

import android.content.Intent
import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.jalbetec.caloriesguide.ar.R

@Composable
fun SocialScreen(
) {
    // Centering on both axes keeps the message and the buttons together in the middle of the
    // screen.
    Column(
       modifier = Modifier.fillMaxSize(),
       verticalArrangement = Arrangement.Center,
       horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(stringResource(R.string.social_media_icons_msg),
            modifier = Modifier.padding(16.dp),
            textAlign = TextAlign.Center,
            style = TextStyle(fontSize = 20.sp)
        )
        // The order of these calls sets the top-to-bottom order of the rows.
        SocialButton(
            painterResource(R.drawable.twitterx),
            stringResource(R.string.twitter),
            "https://go.social-links.example/yY5asIm"
        )
        SocialButton(
            painterResource(R.drawable.instagram),
            stringResource(R.string.instagram),
            "https://go.social-links.example/0cGkz9u"
        )
        SocialButton(
            painterResource(R.drawable.facebook),
            stringResource(R.string.facebook),
            "https://go.social-links.example/flj6Esw"
        )
    }
}

@Composable
fun SocialButton(
    image: Painter,
    title: String,
    url: String
) {
    // The launcher is remembered across recompositions of this button; the empty onResult discards
    // whatever result the opened activity returns.
    val launcher = rememberLauncherForActivityResult(contract = ActivityResultContracts.StartActivityForResult(), onResult = {})

    Row(
        modifier = Modifier.clickable {
            // The URL string is parsed as given, with no check before it is launched.
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            launcher.launch(intent)
        },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = image,
            contentDescription = null,
            modifier = Modifier.size(48.dp),
            contentScale = ContentScale.Fit
        )
        Text(
            title,
            modifier = Modifier.padding(16.dp),
            textAlign = TextAlign.Center,
            style = TextStyle(fontSize = 20.sp)
        )
    }
}

@Composable
@Preview(showBackground = false)
fun SocialScreenPreview() {
    SocialScreen()
}
