package com.cydenex.ocen.bdi.bdinst.domain;

/**
 * Generador de codigos de los elementos que se dan de alta en la instalacion del BDI. Sus
 * usuarios solo lo construyen: cada uno genera el codigo de sus elementos por su cuenta.
 */
public class CenBdiGenerateCode
{
}
