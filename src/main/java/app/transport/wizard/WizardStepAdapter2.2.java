// Lines of WizardStepAdapter2.java kept out of the build until com.google.android.material.internal.l_2 has
// its five-argument kind (the discount tickets list, ChooseDiscountsActivity's adapter); they go back in
// onBindViewHolder's OperatorHolder branch, after the RecyclerView recyclerView = ... line.
                // A new nested adapter is attached on every bind, built from two empty lists, the
                // holder's listener, the adapter's context and the group flag.
                com.google.android.material.internal.l_2 adapter =
                        new com.google.android.material.internal.l_2(
                                new ArrayList<>(),
                                new ArrayList<>(),
                                operatorHolder.listener,
                                context2,
                                isOperatorGroup);
                recyclerView.setAdapter(adapter);
