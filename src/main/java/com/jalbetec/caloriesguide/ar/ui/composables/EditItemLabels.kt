/*
 * Draws a column of four bold, localized labels (item name, size, unit, cal). Fixed spacer and
 * text heights pin each label to a set vertical offset, so the order of these steps decides where
 * each label sits.
 */
package com.jalbetec.caloriesguide.ar.ui.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.jalbetec.caloriesguide.ar.R

@Composable
fun EditItemLabels(modifier: Modifier = Modifier){
    // SpaceEvenly only adds gaps when the caller's modifier gives the column more height than its
    // 290dp of content; otherwise the fixed spacers alone place each label.
    Column(
        modifier = modifier
            .padding(2.dp),
        verticalArrangement = Arrangement.SpaceEvenly,
        horizontalAlignment = Alignment.Start
    ) {
        // Offsets from the top inside the 2dp padding are: name at 45dp, size at 110, unit at 175,
        // cal at 240. Changing any spacer or label height shifts every label below it.
        Spacer(modifier = Modifier.height(45.dp))
        Text(
            text = stringResource(id = R.string.item_name),
            modifier = Modifier
                .height(30.dp),
            fontSize = 20.sp,
            fontWeight = FontWeight.Bold
        )
        Spacer(modifier = Modifier.height(35.dp))
        Text(
            text = stringResource(id = R.string.size),
            modifier = Modifier
                .height(50.dp),
            fontSize = 20.sp,
            fontWeight = FontWeight.Bold
        )
        Spacer(modifier = Modifier.height(15.dp))
        Text(
            text = stringResource(id = R.string.unit),
            modifier = Modifier
                .height(50.dp),
            fontSize = 20.sp,
            fontWeight = FontWeight.Bold
        )
        Spacer(modifier = Modifier.height(15.dp))
        Text(
            text = stringResource(id = R.string.cal),
            modifier = Modifier
                .height(50.dp),
            fontSize = 20.sp,
            fontWeight = FontWeight.Bold
        )
    }
}
