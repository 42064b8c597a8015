/*
 * Declares a request carrying one Data structure with a constant code, a constant value and an
 * optimist lock, together with the classes that read it. The outer structure registers Data as its
 * only complex definition, and getData reads instance 0. Data registers its three fields in order,
 * and each getter reads the definition at the base offset plus its slot. Every exists method calls
 * its getter and turns both a null result and an InvalidRequest into false, so callers can test a
 * value before reading it.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.StructureArrangerNudeImpl2;

public interface ICenOpePeTrPermissionTimeInRequest extends Request,
	IValidable

{
	public Data getData()
			throws InvalidRequest;

	public boolean existsData();




	static class __CenOpePeTrPermissionTimeIn__ extends ExchangeStructure3
	{

        private int nInitialComplexDefinition;


		protected __CenOpePeTrPermissionTimeIn__(String strName, boolean bRepeatable, boolean bMandatory)
		{
            super(strName, bRepeatable, bMandatory);

            ExchangeStructure[] complexDefinitions=new ExchangeStructure[]{
                new Data()};
    
            nInitialComplexDefinition=appendComplexDefinitions(complexDefinitions);
        }
    
        public __CenOpePeTrPermissionTimeIn__()
        {
            this("CenOpePeTrPermissionTimeIn", false, false);
    
            this.writeArranger(new StructureArrangerNudeImpl2(this));
        }


		public com.cydenex.ocen.operacion.servlets.ICenOpePeTrPermissionTimeInRequest.Data getData()
					throws InvalidRequest
		{
			// Reads instance 0 only. existsData below wraps this call and reports false if it
			// throws or returns null.
			return (Data)this.readFinalStructureForRead(this.nInitialComplexDefinition+0).readInstance(0);
		}

		public boolean existsData()
		{
			try
			{
				return(getData()!= null);
			}
			catch(InvalidRequest ex)
			{
				return false;
			}
		}

	}


	static class Data extends ExchangeStructure3
	{

        private int nInitialSimpleDefinition;


		protected Data(String strName, boolean bRepeatable, boolean bMandatory)
		{
            super(strName, bRepeatable, bMandatory);

            // Slots follow this order: constant_code 0, constant_value 1, optimist_lock 2.
            ExchangeVariable[] simpleDefinitions=new ExchangeVariable[]{
				new ExchangeVariable_String("constant_code", "Código de la constante",true),
				new ExchangeVariable_String("constant_value", "Valor de la constante",true),
                new ExchangeVariable_Long("optimist_lock","",true)};
    
            nInitialSimpleDefinition=appendSimpleDefinitions(simpleDefinitions);
        }
    
        public Data()
        {
            this("Data", false, false);
    
            this.writeArranger(new StructureArrangerNudeImpl2(this));
        }


		public String getConstantCode()
				throws InvalidRequest
		{
			return (String)readFieldValue(this.simpleDefinitions[this.nInitialSimpleDefinition+0], false);
		}

		public boolean existsConstantCode()
		{
			try
			{
				return(getConstantCode()!= null);
			}
			catch(InvalidRequest ex)
			{
				return false;
			}
		}

		public String getConstantValue()
				throws InvalidRequest
		{
			return (String)readFieldValue(this.simpleDefinitions[this.nInitialSimpleDefinition+1], false);
		}

		public boolean existsConstantValue()
		{
			try
			{
				return(getConstantValue()!= null);
			}
			catch(InvalidRequest ex)
			{
				return false;
			}
		}

		public Long getOptimistLock()
				throws InvalidRequest
		{
			// Returns the boxed Long without unboxing, so a null from readFieldValue reaches the
			// caller as null. existsOptimistLock depends on that.
			return (Long)readFieldValue(this.simpleDefinitions[this.nInitialSimpleDefinition+2], false);
		}

		public boolean existsOptimistLock()
		{
			try
			{
				// InvalidRequest is swallowed here, so false covers both a missing value and a
				// failed read, and the caller cannot tell which happened.
				return(getOptimistLock()!= null);
			}
			catch(InvalidRequest ex)
			{
				return false;
			}
		}

	}

}
