package com.cydenex.ocen.operacion.persistence;

/**
 * Every value is a nullable Double, and the constructor and setters accept null. Callers must
 * check for null before unboxing or doing arithmetic, or they get a NullPointerException.
 */
public class CenOpeIndispIndiceEnergyData 
{
	// Properties
	private Double 		dEnerPosible = null;
	private Double 		dEnerIndisInge = null;
	private Double 		dEnerIndisDege = null;
	private Double 		dEnerIndisIndis = null;
	private Double 		dEnerIndisITNG = null;

	// User Constructor
	public CenOpeIndispIndiceEnergyData (Double enerPosible, Double enerIndisInge,
							Double enerIndisDege, Double enerIndisIndis,
							Double enerIndisITNG){

		this.dEnerPosible = enerPosible;
		this.dEnerIndisInge = enerIndisInge;
		this.dEnerIndisDege = enerIndisDege;
		this.dEnerIndisIndis = enerIndisIndis;
		this.dEnerIndisITNG = enerIndisITNG;
		}   
   
	// Attributes Getters and Setters

	// Getters and setters for the Energia posible field
	public Double getEnerPosible() 
	{
		return this.dEnerPosible;
    	}

	public void setEnerPosible(Double enerPosible) 
	{
    	this.dEnerPosible = enerPosible;
	}

	// Getters and setters for the Energia indisponible ingreso field
	public Double getEnerIndisInge() 
	{
		return this.dEnerIndisInge;
    	}

	public void setEnerIndisInge(Double enerIndisInge) 
	{
    	this.dEnerIndisInge = enerIndisInge;
	}

	// Getters and setters for the Energia indisponible degene field
	public Double getEnerIndisDege() 
	{
		return this.dEnerIndisDege;
    	}

	public void setEnerIndisDege(Double enerIndisDege) 
	{
    	this.dEnerIndisDege = enerIndisDege;
	}

	// Getters and setters for the Energia indisponible indis field
	public Double getEnerIndisIndis() 
	{
		return this.dEnerIndisIndis;
    	}

	public void setEnerIndisIndis(Double enerIndisIndis) 
	{
    	this.dEnerIndisIndis = enerIndisIndis;
	}

	// Getters and setters for the Energia ITNG field
	public Double getEnerIndisITNG() 
	{
		return this.dEnerIndisITNG;
    	}

	public void setEnerIndisITNG(Double enerIndisITNG) 
	{
    	this.dEnerIndisITNG = enerIndisITNG;
	}

}
