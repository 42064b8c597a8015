/*
 * Declares the request for configuring colours: a top-level structure that holds repeatable
 * Colores entries, each pairing a cod_tipo string with a color number. Callers read
 * getColoresCount, then getColores(i) for each index, then the two getters on each entry.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.StructureArrangerNudeImpl;

public interface ICenOpeRelaConfigColoresRequest extends Request,IValidable
{
	public int getColoresCount() throws InvalidRequest;
	public Colores getColores(int nIndex) throws InvalidRequest;
		
	static class __CenOpeRelaConfigColores__ extends ExchangeStructure 
	{
		/**
		 * Base index of the Colores definition; both getters read at base + 0.
		 */
		private int nInitialComplexDefinition;

		protected __CenOpeRelaConfigColores__ (String strName,boolean bRepeatable,boolean bMandatory)
		{
			super(strName,bMandatory,bRepeatable);
		
		ExchangeStructure[] complexDefinitions = new ExchangeStructure[1];
		complexDefinitions[0] = new Colores();
		nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
			
		}
		
		public __CenOpeRelaConfigColores__()
		{
			this("CenOpeRelaConfigColores",false,false);
			writeArranger(new StructureArrangerNudeImpl(this));
		}		
		public int getColoresCount() throws InvalidRequest
		  {
			// Counts the Colores repetitions; getColores accepts indexes 0 to this count minus 1.
			return readFinalStructureForRead(nInitialComplexDefinition + 0).readInstanceCount();
		  }
			
		public Colores getColores(int nIndex) throws InvalidRequest
		  {
			// nIndex is passed unchecked to readInstance, which alone enforces its range.
			return  (Colores)readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(nIndex);
		  }	

	}
	
	static class Colores extends ExchangeStructure 
	{
	  private int nInitialSimpleDefinition;
	  
	  protected Colores(String strName, boolean bRepeatable, boolean bMandatory)
	  {
	    super(strName, bMandatory, bRepeatable);
	    // The getters read these by position, cod_tipo at offset 0 and color at offset 1, so the
	    // order must stay in step with them.
	    ExchangeVariable[] simpleDefinitions = new ExchangeVariable[2];
	    simpleDefinitions[0] = new ExchangeVariable_String("cod_tipo", "", true);
	    simpleDefinitions[1] = new ExchangeVariable_Long("color", "", true);
	    this.nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
	  }
	  
	  public Colores()
	  {
	    this("Colores", true, true);
	    writeArranger(new StructureArrangerNudeImpl(this));
	  }
	  
	  public String getCodTipo()
	    throws InvalidRequest
	  {
	    return (String)readFieldValue(this.simpleDefinitions[(this.nInitialSimpleDefinition + 0)], false);
	  }
	  
	  public Long getColor()
	    throws InvalidRequest
	  {
	    // Returns the boxed Long as read, so callers must handle null themselves before unboxing.
	    return (Long)readFieldValue(this.simpleDefinitions[(this.nInitialSimpleDefinition + 1)], false);
	  }
	}
}
