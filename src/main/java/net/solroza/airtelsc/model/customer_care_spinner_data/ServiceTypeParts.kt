package net.solroza.airtelsc.model.customer_care_spinner_data

/** The parts of the service-types response that nothing reads yet. */
class Embedded

class Links

class Self_
