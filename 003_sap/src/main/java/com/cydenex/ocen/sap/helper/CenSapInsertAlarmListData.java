package com.cydenex.ocen.sap.helper;

/**************************************************************
 * 
 * Objeto responsavel pela insercao dos dados nas listas de Medidas com alarme (Intervalo)
 * 
 **************************************************************/
public class CenSapInsertAlarmListData
{
	/**
	 * No setter checks ranges or ordering between these limits; a minimum above its maximum is
	 * stored as given.
	 */
	long codMedida;												// Codigo da Medida

	String codImportMedida;										// Codigo Importacao da Medida
	
	double valorMax;											// Valor alarme maximo
	double valorMin;											// Valor alarme minimo
	double gradiente;											// Valor de variacao do Valor (MediaAnterior)
	double allMax;											// Valor alarme maximo (ALL) - Alarme Maximo de Controle
	double allMin;											// Valor alarme minimo (ALL) - Alarme Minimo de Controle
	
	double antPos;											// Valor alarme excursao positiva anterior (ANT)
	double antNeg;											// Valor alarme excursao negativa anterior (ANT)
	double medPos;											// Valor alarme excursao positiva media (MED)
	double medNeg;											// Valor alarme excursao negativa media (MED)
	
	/**
	 * Each *Null flag is kept apart from its value. Java starts them all false, so a fresh object
	 * reports every limit as present with value 0.0 until the caller sets the flag.
	 */
	boolean valorMaxNull;											// Valor alarme maximo
	boolean valorMinNull;											// Valor alarme minimo
	boolean gradienteNull;											// Valor de variacao do Valor (MediaAnterior)
	boolean allMaxNull;												// Valor alarme maximo (ALL)
	boolean allMinNull;												// Valor alarme minimo (ALL)
	
	boolean antPosNull;												// Valor alarme excursao positiva anterior (ANT)
	boolean antNegNull;												// Valor alarme excursao negativa anterior (ANT)
	boolean medPosNull;												// Valor alarme excursao positiva media (MED)
	boolean medNegNull;												// Valor alarme excursao negativa media (MED)
	

		
	public double getAllMax()
	{
		return allMax;
	}

	
	/**
	 * Value setters never touch the matching *Null flag; storing a value and marking it non-null
	 * are two separate calls.
	 */
	public void setAllMax( double allMax )
	{
		this.allMax = allMax;
	}


	public double getAllMin()
	{
		return allMin;
	}

	
	public void setAllMin( double allMin )
	{
		this.allMin = allMin;
	}

	
	public double getAntNeg()
	{
		return antNeg;
	}

	
	public void setAntNeg( double antNeg )
	{
		this.antNeg = antNeg;
	}

	
	public double getAntPos()
	{
		return antPos;
	}

	
	public void setAntPos( double antPos )
	{
		this.antPos = antPos;
	}

	
	public String getCodImportMedida()
	{
		return codImportMedida;
	}

	
	/**
	 * Stored as given, null included.
	 */
	public void setCodImportMedida( String codImportMedida )
	{
		this.codImportMedida = codImportMedida;
	}

	
	public long getCodMedida()
	{
		return codMedida;
	}

	
	public void setCodMedida( long codMedida )
	{
		this.codMedida = codMedida;
	}

	
	public double getGradiente()
	{
		return gradiente;
	}

	
	public void setGradiente( double gradiente )
	{
		this.gradiente = gradiente;
	}

	
	public double getMedNeg()
	{
		return medNeg;
	}

	
	public void setMedNeg( double medNeg )
	{
		this.medNeg = medNeg;
	}

	
	public double getMedPos()
	{
		return medPos;
	}

	
	public void setMedPos( double medPos )
	{
		this.medPos = medPos;
	}

	
	public double getValorMax()
	{
		return valorMax;
	}

	
	public void setValorMax( double valorMax )
	{
		this.valorMax = valorMax;
	}

	
	public double getValorMin()
	{
		return valorMin;
	}

	
	public void setValorMin( double valorMin )
	{
		this.valorMin = valorMin;
	}

	
	public boolean isAllMaxNull()
	{
		return allMaxNull;
	}

	
	/**
	 * Setting a flag true does not clear the stored value, so readers must check the flag before
	 * using the value.
	 */
	public void setAllMaxNull( boolean allMaxNull )
	{
		this.allMaxNull = allMaxNull;
	}

	
	public boolean isAllMinNull()
	{
		return allMinNull;
	}

	
	public void setAllMinNull( boolean allMinNull )
	{
		this.allMinNull = allMinNull;
	}

	
	public boolean isAntNegNull()
	{
		return antNegNull;
	}

	
	public void setAntNegNull( boolean antNegNull )
	{
		this.antNegNull = antNegNull;
	}

	
	public boolean isAntPosNull()
	{
		return antPosNull;
	}

	
	public void setAntPosNull( boolean antPosNull )
	{
		this.antPosNull = antPosNull;
	}

	
	public boolean isGradienteNull()
	{
		return gradienteNull;
	}

	
	public void setGradienteNull( boolean gradienteNull )
	{
		this.gradienteNull = gradienteNull;
	}

	
	public boolean isMedNegNull()
	{
		return medNegNull;
	}

	
	public void setMedNegNull( boolean medNegNull )
	{
		this.medNegNull = medNegNull;
	}

	
	public boolean isMedPosNull()
	{
		return medPosNull;
	}

	
	public void setMedPosNull( boolean medPosNull )
	{
		this.medPosNull = medPosNull;
	}

	
	public boolean isValorMaxNull()
	{
		return valorMaxNull;
	}

	
	public void setValorMaxNull( boolean valorMaxNull )
	{
		this.valorMaxNull = valorMaxNull;
	}

	
	public boolean isValorMinNull()
	{
		return valorMinNull;
	}

	
	public void setValorMinNull( boolean valorMinNull )
	{
		this.valorMinNull = valorMinNull;
	}

}
