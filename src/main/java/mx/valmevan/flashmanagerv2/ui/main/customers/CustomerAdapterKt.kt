package mx.valmevan.flashmanagerv2.ui.main.customers
