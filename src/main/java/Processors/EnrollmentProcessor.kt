package Processors

class EnrollmentProcessor
