/*
 * Provides a search screen with an autocomplete field. Each edit stores the query and asks the
 * view model's searchItems for a flow of matching items, which is collected as state. While the
 * dropdown is open and the query is not empty, up to ten matching names are listed. Tapping a name
 * writes it back into the query, closes the list and turns on a flag. That flag shows a table row
 * for the item whose name equals the query, and tapping the row navigates to the item detail
 * destination with that item's fields.
 */
package com.jalbetec.caloriesguide.ar.ui.screens

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Divider
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.toSize
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import com.jalbetec.caloriesguide.ar.R
import com.jalbetec.caloriesguide.ar.ui.composables.TableHeaderRow
import com.jalbetec.caloriesguide.ar.ui.composables.TableItemRow
import com.jalbetec.caloriesguide.ar.ui.viewmodel.SharedViewModel
import com.jalbetec.caloriesguide.ar.util.Destination

/**
 * Has no state of its own and passes both arguments straight to AutoComplete.
 */
@Composable
fun SearchScreen(viewModel: SharedViewModel, navController: NavHostController) {
    AutoComplete(viewModel, navController)
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AutoComplete(viewModel: SharedViewModel, navController: NavHostController) {
    var query by rememberSaveable { mutableStateOf("") }
    // The flow is requested with whatever query is current at each recomposition, and the empty
    // list is the value shown until the collected flow emits.
    val suggestions by viewModel.searchItems(query).collectAsStateWithLifecycle(emptyList())
    // Sets the text field's fixed height below.
    var dpSize by remember {
        mutableStateOf(55.dp)
    }
    // Updated from onGloballyPositioned on every layout of the text field, and read as the
    // dropdown card's width.
    var textfieldSize by remember { mutableStateOf(Size.Zero) }
    // The query and this flag survive configuration changes through rememberSaveable, while
    // showSelectedItem uses plain remember and starts false again after recreation.
    var expanded by rememberSaveable { mutableStateOf(false) }
    // Used with indication = null on the outer column, so tapping outside the field shows no
    // ripple.
    val interactionSource = remember { MutableInteractionSource() }
    var showSelectedItem by remember { mutableStateOf(false) }
    // from here we can control focused state
    val focus = remember { FocusRequester() }
    val focusManager = LocalFocusManager.current
    // focus on text field when composed
    LaunchedEffect(Unit) { focus.requestFocus() }

    // Any tap on this column outside the child controls collapses the dropdown.
    Column(
        Modifier
            .padding(10.dp)
            .fillMaxWidth()
            .clickable(
                interactionSource = interactionSource,
                indication = null, onClick = { expanded = false }
            )
    ) {
        Text(
            modifier = Modifier
                .padding(start = 3.dp, end = 0.dp, bottom = 2.dp).align(Alignment.End),
            text = stringResource(R.string.search_title), fontSize = 16.sp,
            fontWeight = FontWeight.Medium
        )
        Column(Modifier.fillMaxWidth()) {
            // Textfield
            Row(
                modifier = Modifier
                    .fillMaxWidth()
            ) {
                // Every edit sets the query and opens the dropdown, and the Done key clears focus
                // but also opens it, so the list stays reachable after the keyboard is dismissed.
                TextField(
                    value = query,
                    modifier = Modifier
                        .fillMaxWidth()
                    .focusRequester(focus)
                        .height(dpSize)
                        .border(2.dp, MaterialTheme.colorScheme.secondary, RoundedCornerShape(12.dp))
                        .onGloballyPositioned { coordinates ->
                            textfieldSize = coordinates.size.toSize()
                        }
                    ,
                    onValueChange = {
                        query = it
                        expanded = true
                    },
                    textStyle = TextStyle(
                        fontSize = 18.sp
                        ,
                        textAlign = TextAlign.End
                    ),
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Text,
                        imeAction = ImeAction.Done
                    ),
                    keyboardActions = KeyboardActions(
                        onDone = {
                            focusManager.clearFocus()
                            expanded = true
                        }
                    ),
                    singleLine = true,
                    isError = false,
                    colors = TextFieldDefaults.textFieldColors(
                        containerColor = Color.Transparent,
                        cursorColor = MaterialTheme.colorScheme.onSurface,
                        focusedIndicatorColor = Color.Transparent,
                        unfocusedIndicatorColor = Color.Transparent,
                    )
                )
            }

            // Drop Down Menu
            AnimatedVisibility(visible = expanded) {
                // Matches the text field's width through the size measured above.
                Card(
                    modifier = Modifier
                        .padding(horizontal = 5.dp)
                        .width(textfieldSize.width.dp),
                    shape = RoundedCornerShape(10.dp),
                    elevation = CardDefaults.cardElevation(
                        defaultElevation = 15.dp,
                    )
                ) {
                    // Caps the list at 150.dp, so longer lists scroll inside the card.
                    LazyColumn(modifier = Modifier.heightIn(max = 150.dp)) {
                        // An empty query shows no rows and instead sets expanded to false during
                        // composition. For example, deleting the last character makes
                        // onValueChange set expanded to true, and then this branch sets it back to
                        // false, so the card closes.
                        if (query.isNotEmpty()) {
                            // Only the first ten results become rows, so 25 matches show 10.
                            items( suggestions.take(10)) {
                                // The callback receives the tapped row's name, which replaces the
                                // query. Because of this, the exact-name lookup further down can
                                // find it.
                                SuggestionRow(it.itemName) { itemName: String ->
                                    query = itemName
                                    expanded = false
                                    // Asks for the detail row below. It is only shown if a
                                    // suggestion with that exact name is present.
                                    showSelectedItem = true
                                }
                            }
                        } else
                        {
                            expanded = false
                        }

                    }
                }
            }
            if (showSelectedItem) {
                // Matches by exact name against the current suggestions, and with duplicate names
                // the first one wins. For example, after picking "Apple", typing "Apple s" changes
                // the query, so no suggestion named exactly that exists.
                val selectedItem = suggestions.firstOrNull { it.itemName == query }
                if (selectedItem != null) {
                    Spacer(Modifier.height(24.dp))
                    TableHeaderRow()
                    // Calories and size are converted to strings for display. The tap handler
                    // passes id, name, unit, size and calories to build the detail route.
                    TableItemRow(
                        itemCal = selectedItem.itemCal.toString(),
                        itemUnit = selectedItem.itemUnit,
                        itemSize = selectedItem.itemSize.toString(),
                        itemName = selectedItem.itemName,
                        onItemRowClick = {
                            navController.navigate(
                                Destination.ItemDetail.setItem(
                                    selectedItem.itemId,
                                    selectedItem.itemName,
                                    selectedItem.itemUnit,
                                    selectedItem.itemSize,
                                    selectedItem.itemCal
                                )
                            )
                        },
                        backgroundColor = MaterialTheme.colorScheme.secondary
                    )
                    Divider(
                        modifier = Modifier.padding(horizontal = 4.dp),
                        thickness = 1.dp,
                        color = MaterialTheme.colorScheme.secondary
                    )

                } else {
                    // Clears the flag when no suggestion matches the query, so an edited query
                    // hides the row until another suggestion is tapped.
                    showSelectedItem = false
                }
            }
        }
    }
}

/**
 * Builds one full-width dropdown row. Tapping it returns its own title through onSelect, and the
 * caller decides what selection does.
 */
@Composable
fun SuggestionRow(title: String, onSelect: (String) -> Unit) {
    Row(
        Modifier
            .fillMaxWidth()
            .clickable {
                // Padding is applied after clickable, so the padded area is part of the touch
                // target.
                onSelect(title)
            }
            .padding(10.dp), horizontalArrangement = Arrangement.Start
    ) {
        Text(text = title, fontSize = 16.sp)
    }
}
