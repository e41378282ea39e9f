/*
 * Lists the sub-categories of one category as tappable cards, and each card leads to the item list
 * of its sub-category. The screen collects the view model's flow for catId and composes one card
 * per element. A tap navigates with the sub-category's id and name, and the item-list destination
 * reads both back from the route's arguments.
 */
package com.jalbetec.caloriesguide.ar.ui.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController

import com.jalbetec.caloriesguide.ar.data.model.SubCategory
import com.jalbetec.caloriesguide.ar.ui.viewmodel.SharedViewModel
import com.jalbetec.caloriesguide.ar.util.Destination

@Composable
fun SubCategoryScreen(navController: NavHostController, viewModel: SharedViewModel, catId: Int) {
    // Empty until the flow emits; collection pauses while the lifecycle is below STARTED.
    val subCategoryList by viewModel.getSubCategories(catId).collectAsStateWithLifecycle(emptyList())
    // With Arrangement.Center, a short list sits in the middle of the screen. A list longer than
    // the viewport scrolls as usual.
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // While the list is still the empty initial value, no cards compose and the screen stays
        // blank.
        items(subCategoryList) { subCategory ->
            SubCategoryListItem(subCategory, navController)
        }
    }
}

/**
 * Text-only card in the style of the home screen's ListItem.
 */
@Composable
fun SubCategoryListItem(subCategory: SubCategory, navController: NavHostController) {
    // Padding is applied before clickable, so the 8.dp margin around each card does not react to
    // taps.
    Card(
        modifier = Modifier
            .padding(horizontal = 8.dp, vertical = 8.dp)
            .fillMaxWidth()
            .clickable {
                // The route carries both id and name. The item-list destination shows the name as
                // the top bar title and uses the id to load items.
                navController.navigate(Destination.ItemList.setSubCategoryIdAndName(subCategory.subCatId,
                    subCategory.subCatName))
            },
        shape = RoundedCornerShape(CornerSize(16.dp)),
        elevation = CardDefaults.cardElevation(defaultElevation = 2.dp)
    ) {
        // The Box fills the card's width, so the name is centred across the whole card instead of
        // sitting at its start edge.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = subCategory.subCatName,
                fontSize = 24.sp,
            )
        }
    }
}
