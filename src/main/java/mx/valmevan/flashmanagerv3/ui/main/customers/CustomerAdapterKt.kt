package mx.valmevan.flashmanagerv3.ui.main.customers
