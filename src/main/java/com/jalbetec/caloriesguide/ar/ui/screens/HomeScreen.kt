/*
 * Shows the food categories from the shared view model as a scrolling list of tappable cards, each
 * with an image and the category's name. HomeScreen collects the category stream and hands each
 * category to ListItem. ListItem picks its image through getDrawableForId and, on tap, navigates
 * to the subcategory destination with that category's id and name.
 */
package com.jalbetec.caloriesguide.ar.ui.screens

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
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
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController

import com.jalbetec.caloriesguide.ar.R
import com.jalbetec.caloriesguide.ar.data.model.Category
import com.jalbetec.caloriesguide.ar.ui.viewmodel.SharedViewModel
import com.jalbetec.caloriesguide.ar.util.Destination

@Composable
fun HomeScreen(navController: NavHostController, viewModel: SharedViewModel) {
    // Starts from an empty list, so the column shows nothing until the first emission arrives;
    // collection pauses while the lifecycle is below started and resumes after.
    val categoryList by viewModel.categories.collectAsStateWithLifecycle(emptyList())
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // One card per category, in the order the view model emits them.
        items(categoryList) { category ->
            ListItem(category, navController)
        }
    }
}

@Composable
fun ListItem(category: Category, navController: NavHostController) {
    Card(
        modifier = Modifier
            .padding(horizontal = 8.dp, vertical = 8.dp)
            .fillMaxWidth()
            .clickable {
                // Both id and name go into the route, so the next screen gets them without a
                // lookup in the view model.
                navController.navigate(Destination.SubCategory.setCategoryIdAndName(category.catId,
                    category.catName))
            },
        shape = RoundedCornerShape(CornerSize(16.dp)),
        elevation = CardDefaults.cardElevation(defaultElevation = 2.dp)
    ) {
        Row(
            modifier = Modifier.padding(16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Weights 1 and 3 split the row's width: the image gets a quarter and the name three
            // quarters, whatever the card's width. The 80 dp size still fixes the image's height.
            Image(
                painter = painterResource(getDrawableForId(category.catId)),
                contentDescription = null,
                modifier = Modifier
                    .size(80.dp)
                    .weight(1f)
            )
            Box(
                modifier = Modifier.weight(3f),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = category.catName,
                    fontSize = 24.sp,
                )
            }
        }
    }
}

/**
 * Ids 1 through 11 each map to their own drawable. Any other id, such as 0, a negative, 12 or 40,
 * falls through to food_12, so every category gets an image.
 */
fun getDrawableForId(id: Int): Int {
    return when (id) {
        1 -> R.drawable.food_1
        2 -> R.drawable.food_2
        3 -> R.drawable.food_3
        4 -> R.drawable.food_4
        5 -> R.drawable.food_5
        6 -> R.drawable.food_6
        7 -> R.drawable.food_7
        8 -> R.drawable.food_8
        9 -> R.drawable.food_9
        10 -> R.drawable.food_10
        11 -> R.drawable.food_11
        else -> R.drawable.food_12
    }
}
