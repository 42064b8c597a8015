/*
 * Describes the request for a repeated spill calculation and gives read access to it. The top
 * structure holds one boolean, ejecucion; its description says true launches the run and false
 * only asks whether the calculation is ready. It also holds a repeated list of Vertido entries,
 * read with getVertidoCount and getVertido(index). Each Vertido carries an id, an end date, a last
 * value and the day of that last value. Getters locate their definitions by fixed offsets, so
 * definition arrays and offsets must change together.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Boolean;
import isf.servlets.ExchangeVariable_Date;
import isf.servlets.ExchangeVariable_Double;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.StructureArrangerNudeImpl;

import java.util.Date;

public interface ICenOpeRepeatSpillRequest extends Request,IValidable
{
	public static class __CenOpeRepeatSpill__ extends ExchangeStructure
	{
		protected __CenOpeRepeatSpill__(String str,boolean bRepeatable,boolean bMandatory)
		{
			// The flags go to the superclass as (bMandatory, bRepeatable).
			super(str,bMandatory,bRepeatable);
			ExchangeVariable simpleImports[] = 
			{
				new ExchangeVariable_Boolean("ejecucion","Flag para identificar si se tiene que lanzar la ejecucion, true, o solo se va a consultar si esta listo el calculo, false",true)};
			nInitialSimpleDefinition = appendSimpleDefinitions(simpleImports);
			ExchangeStructure complexImports[] = { new Vertido() };
			// Simple and complex definitions are tracked by separate indexes: ejecucion is read
			// through nInitialSimpleDefinition and the Vertido list through
			// nInitialComplexDefinition.
			nInitialComplexDefinition = appendComplexDefinitions(complexImports);
		}
		public __CenOpeRepeatSpill__()
		{
			this("CenOpeRepeatSpill",false,false);
			writeArranger( new StructureArrangerNudeImpl(this) );
		}
		private int nInitialSimpleDefinition;
		private int nInitialComplexDefinition;
		public int getVertidoCount() throws InvalidRequest {return readFinalStructureForRead(nInitialComplexDefinition).readInstanceCount();}
		public Vertido getVertido(int index) throws InvalidRequest {return (Vertido)readFinalStructureForRead(nInitialComplexDefinition).readInstance(index);}
		public boolean getEjecucion() throws InvalidRequest {return (Boolean)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+0],true);}
	}
	public int getVertidoCount() throws InvalidRequest;
	public Vertido getVertido(int index) throws InvalidRequest;
	public boolean getEjecucion() throws InvalidRequest;
	public static class Vertido extends ExchangeStructure
	{
		protected Vertido(String str,boolean bRepeatable,boolean bMandatory)
		{
			super(str,bMandatory,bRepeatable);
			ExchangeVariable simpleImports[] = 
			{
				new ExchangeVariable_Long("id_vertido","Identificador del vertido",true),
				new ExchangeVariable_Date("fecha_fin","Fecha Fin del vertido",true),
				new ExchangeVariable_Double("last_value","Ultimo valor del vertido",true),
				new ExchangeVariable_Date("last_insert","Dia del ultimo valor que tiene imputado el vertido",true)};
			nInitialSimpleDefinition = appendSimpleDefinitions(simpleImports);
		}
		public Vertido()
		{
			// Both flags are true, so their order in the superclass call makes no difference.
			this("Vertido",true,true);
			writeArranger( new StructureArrangerNudeImpl(this) );
		}
		private int nInitialSimpleDefinition;
		/**
		 * The id and the last value pass true and unbox to primitives; the two dates pass false
		 * and stay as Date objects.
		 */
		public long getIdVertido() throws InvalidRequest {return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+0],true);}
		public Date getFechaFin() throws InvalidRequest {return (Date)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+1],false);}
		public double getLastValue() throws InvalidRequest {return (Double)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+2],true);}
		public Date getLastInsert() throws InvalidRequest {return (Date)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+3],false);}
	}
}
