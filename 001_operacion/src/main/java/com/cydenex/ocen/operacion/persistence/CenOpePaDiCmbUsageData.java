/*
 * Builds a fuel consumption record with daily, monthly and yearly amounts taken from an interface
 * record. One constructor converts the amounts from the record's consumption unit to a configured
 * unit; the other copies them with the record's own unit code. The three amounts follow the same
 * rule independently, so one unusable figure does not affect the others. The measure code and fuel
 * codes are copied as they are by both parameterised constructors.
 */
package com.cydenex.ocen.operacion.persistence;

import com.cydenex.ocen.bdi.comunef.helper.CenBdiInterfazCmbOpeCEPCData;
import com.cydenex.ocen.operacion.helper.CenOpeComunHelper;

import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.util.GcqsQuerySystemException;

import java.sql.SQLException;

public class CenOpePaDiCmbUsageData {

	private String codCmb;
	/**
	 * Unit code that all three amounts are expressed in.
	 */
	private long   codUnidad;
	private double valorDia;
	private double valorMes;
	private double valorAno;
	/**
	 * Measure code copied from the interface record; no constructor converts it.
	 */
	private long   codMeasure;
	
	public CenOpePaDiCmbUsageData() {}  //** Constructora VACÍA */
    
	/**
	 * Each amount goes to the unit conversion only when it is finite and non-zero; otherwise 0 is
	 * stored without calling the conversion. For example, daily 5, monthly NaN and yearly 0 give
	 * the converted daily figure, 0 and 0.
	 */
	public CenOpePaDiCmbUsageData(                        //** Constructora de la CLASE parametrizada */
				CenOpeRqHeaderData				header,
				CenBdiInterfazCmbOpeCEPCData    interfazCmb,
			 	long                            _codUnidadConfig)
						throws		SQLException,
									GcgcCorruptedRegisterException,
									GcqsQuerySystemException,
									BusinessRuleException  {
	    	
	    	//** Conversión de las unidades del consumo diario */
	    	if (!Double.isInfinite(interfazCmb.getDailyConsume()) &&
	    		 !Double.isNaN(interfazCmb.getDailyConsume()) && 
	    		  interfazCmb.getDailyConsume() != 0) {
	    		 
	    		setValDia( CenOpeComunHelper.convertUnits(header,
	    												  interfazCmb.getCodReferenceUnitConsume(), 
	    												  _codUnidadConfig, 
	    												  interfazCmb.getDailyConsume()));
	    	} else {
	    		setValDia( 0);
	    	}
	    	
	    	//** Conversión de las unidades del consumo mensual */
	    	if (!Double.isInfinite(interfazCmb.getMonthConsume()) && 
	    		 	 !Double.isNaN(interfazCmb.getMonthConsume()) &&
	    		  interfazCmb.getMonthConsume() != 0) {
	    		 
	    		setValMes( CenOpeComunHelper.convertUnits(header,
	    												  interfazCmb.getCodReferenceUnitConsume(), 
	    												  _codUnidadConfig, 
	    												  interfazCmb.getMonthConsume()));
	    	} else {
	    		setValMes( 0);
	    	}
	    	
	    	//**Conversión de las unidades del consumo anual */
	    	if (!Double.isInfinite(interfazCmb.getYearConsume()) && 
	    			!Double.isNaN(interfazCmb.getYearConsume()) && 
	    			  interfazCmb.getYearConsume() != 0) {
	    		 
	    		setValAno( CenOpeComunHelper.convertUnits(header,
	    												  interfazCmb.getCodReferenceUnitConsume(), 
	    												  _codUnidadConfig,
	    												  interfazCmb.getYearConsume()));
	    	} else {
	    		setValAno( 0);
	    	}
	    	
	    	setCodMeasure(interfazCmb.getCodMeasure());
    		
	    	//** Seleccion del resto de parametros */
	    	setCodCmb(interfazCmb.getComplexCodes());
	    	// The stored unit is the configured one, matching the converted amounts.
	    	setCodUnidad(_codUnidadConfig);
	}

	//** Constructora sin conversión de unidades */
	public CenOpePaDiCmbUsageData(
			 	CenOpeRqHeaderData				header,
				CenBdiInterfazCmbOpeCEPCData    interfazCmb)
						throws		SQLException,
									GcgcCorruptedRegisterException,
									GcqsQuerySystemException,
									BusinessRuleException  {
	    	
	    	//** Consumo diario */
	    	if (!Double.isInfinite(interfazCmb.getDailyConsume()) &&
	    		 !Double.isNaN(interfazCmb.getDailyConsume())) {
	    		 
	    		// Amounts are copied unchanged, zero included; only NaN or infinity is replaced by
	    		// 0.
	    		setValDia(interfazCmb.getDailyConsume());
	    	} else {
	    		setValDia( 0);
	    	}
	    	
	    	//** Consumo mensual */
	    	if (!Double.isInfinite(interfazCmb.getMonthConsume()) && 
	    		 	 !Double.isNaN(interfazCmb.getMonthConsume())) {
	    		 
	    		setValMes(interfazCmb.getMonthConsume());
	    	} else {
	    		setValMes( 0);
	    	}
	    	
	    	//** Consumo anual */
	    	if (!Double.isInfinite(interfazCmb.getYearConsume()) && 
	    			!Double.isNaN(interfazCmb.getYearConsume())) {
	    		 
	    		setValAno(interfazCmb.getYearConsume());
	    	} else {
	    		setValAno( 0);
	    	}
	    	
	    	//** Seleccion del resto de parametros */
	    	setCodCmb(interfazCmb.getComplexCodes());
	    	// The record's own consumption unit is kept because no amount was converted.
	    	setCodUnidad(interfazCmb.getCodReferenceUnitConsume());
	    	setCodMeasure(interfazCmb.getCodMeasure());
	    	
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
	public long getCodUnidad() {
		return (codUnidad);
	}

	public void setCodUnidad(long _codUnidad) {
		this.codUnidad = _codUnidad;
	}

	/**
	 * Daily amount in the unit from getCodUnidad; it is 0 when the input was NaN or infinite, or
	 * zero in the converting constructor.
	 */
	public double getValDia() {
		return (valorDia);
	}

	public void setValDia(double _valorDia) {
		this.valorDia = _valorDia;
	}
	
	public double getValMes() {
		return (valorMes);
	}

	public void setValMes(double _valorMes) {
		this.valorMes = _valorMes;
	}
	
	public double getValAno() {
		return (valorAno);
	}

	public void setValAno(double _valorAno) {
		this.valorAno = _valorAno;
	}
	
	public long getCodMeasure() {
		return (codMeasure);
	}

	public void setCodMeasure(long _code) {
		this.codMeasure = _code;
	}
}
