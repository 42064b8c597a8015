/*
 * Builds a fuel price record from an interface record. One constructor converts the replacement
 * price into configured money and fuel units; the other copies the price with the record's own
 * unit codes. The price is money per fuel unit. Converting it therefore takes four steps: convert
 * the money side, invert to fuel per money, convert the fuel side, then invert back.
 */
package com.cydenex.ocen.operacion.persistence;

import com.cydenex.ocen.bdi.comunef.helper.CenBdiInterfazCmbOpeCEPCData;
import com.cydenex.ocen.operacion.helper.CenOpeComunHelper;

import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.util.GcqsQuerySystemException;

import java.sql.Date;
import java.sql.SQLException;

public class CenOpePaDiCmbPriceData {

	private String codCmb;
	private long   codUnidadCmb;
	private long   codUnidadMon;
	private double valor;
	/**
	 * Date the price was calculated, copied from the interface record by both parameterised
	 * constructors.
	 */
	private Date   dFecValor;
	
	public CenOpePaDiCmbPriceData() {}  //** Constructora VACÍA */
    
	/**
	 * Each conversion step runs only while the previous result is finite and non-zero, so neither
	 * inversion divides by zero. When a guard fails, the value from the last completed step is
	 * stored, and a zero, NaN or infinite input price gives 0. For example, if step 1 turns a
	 * price of 2 into 4, inversion gives 0.25; if step 3 turns that into 0.5, the stored price is
	 * 1/0.5 = 2.
	 */
	public CenOpePaDiCmbPriceData(                        //** Constructora de la CLASE parametrizada */
			CenOpeRqHeaderData				header,
			CenBdiInterfazCmbOpeCEPCData    interfazCmb,
		 	long                            _codUnidadConfigCmb,
		 	long                            _codUnidadConfigMon)
					throws		SQLException,
								GcgcCorruptedRegisterException,
								GcqsQuerySystemException,
								BusinessRuleException  {
		double valorConv = 0;
		
		// Conversión del coste de reposición 
    	if (!Double.isInfinite(interfazCmb.getReplacementPriceDay()) &&
    	     !Double.isNaN(interfazCmb.getReplacementPriceDay()) && 
    	     interfazCmb.getReplacementPriceDay() != 0) {
    		//** 1.- Convertimos el coste en unidad importe a la unidad importe nueva */
    	    	valorConv =  CenOpeComunHelper.convertUnits(header,
    													interfazCmb.getCodReferenceCoinPrice(), 
    												    _codUnidadConfigMon, 
    												    interfazCmb.getReplacementPriceDay());
    		if (!Double.isInfinite(valorConv) &&
        	    !Double.isNaN(valorConv) && 
        	     valorConv != 0) {			  
    			//** 2.- Invertimos el valor para convertir la unidad de combustible */
    			valorConv =  1 / valorConv;
    			//** 3.- Convertimos a la unidad de combustible configurada */
    			valorConv =  CenOpeComunHelper.convertUnits(header,                         
    													interfazCmb.getCodReferenceUnitFuel(), 
    													_codUnidadConfigCmb, 
    												    valorConv);
				if (!Double.isInfinite(valorConv) && 
					 !Double.isNaN(valorConv) &&
					 valorConv != 0)  {
					//** 4.- Deshacemos la inversión para obtener el coste */
	        		valorConv =  1/valorConv;
	        	}
	        } 	
    	}	
    	
    	//** Seleccion del resto de parametros */
    	setCodCmb(interfazCmb.getComplexCodes());
        // The configured codes are stored even when conversion stopped early, so a stored 0 still
        // carries the configured units.
        setCodUnidadCmb(_codUnidadConfigCmb);
		setCodUnidadMon(_codUnidadConfigMon);
		setVal(valorConv);
		setDFecValor(interfazCmb.getDateCalculatePrice());
	}	
	//** Constructora sin conversión de unidades */
	public CenOpePaDiCmbPriceData(        //** Constructora de la CLASE parametrizada */
			CenBdiInterfazCmbOpeCEPCData    interfazCmb)
					throws		SQLException,
								GcgcCorruptedRegisterException,
								GcqsQuerySystemException,
								BusinessRuleException  {
		// Keeps the input price unchanged, zero included; only NaN or infinity becomes 0.
		double valorConv = 0;
		
		// Coste de reposición 
    	if (!Double.isInfinite(interfazCmb.getReplacementPriceDay()) &&
    	     !Double.isNaN(interfazCmb.getReplacementPriceDay())) {
    		//** 1.- Recuperamos el coste sin conversiones*/
    		valorConv = interfazCmb.getReplacementPriceDay();
    	}	
    	
    	//** Seleccion del resto de parametros */
    	setCodCmb(interfazCmb.getComplexCodes());
    	// Unit codes come from the interface record itself because the value was not converted.
    	setCodUnidadCmb(interfazCmb.getCodReferenceUnitFuel());
    	setCodUnidadMon(interfazCmb.getCodReferenceCoinPrice());
		setVal(valorConv);
    	setDFecValor(interfazCmb.getDateCalculatePrice());
	}
	
	/*
     *
     * Getters y setters
     * 
     */
	public String getCodCmb() {
		return (codCmb);
	}

	public void setCodCmb(String _codCmb) {
		this.codCmb = _codCmb;
	}
	
	public long getCodUnidadCmb() {
		return (codUnidadCmb);
	}

	public void setCodUnidadCmb(long _codUnidadCmb) {
		this.codUnidadCmb = _codUnidadCmb;
	}
	
	public long getCodUnidadMon() {
		return (codUnidadMon);
	}

	public void setCodUnidadMon(long _codUnidadMon) {
		this.codUnidadMon = _codUnidadMon;
	}
	
	/**
	 * Price in the units given by getCodUnidadCmb and getCodUnidadMon; it is 0 when the input
	 * price was NaN or infinite, or zero in the converting constructor.
	 */
	public double getVal() {
		return (valor);
	}

	public void setVal(double _valor) {
		this.valor = _valor;
	}
	
	public Date getDFecValor() {
		return (dFecValor);
	}

	public void setDFecValor(Date _dFecValor) {
		this.dFecValor = _dFecValor;
	}
}
