/*
 * Defines the request contract for a batch run. A wrapper structure holds one nested Batch
 * structure, and Batch carries four string date fields. The wrapper registers a fresh Batch as its
 * only complex definition, and getBatch hands back the first parsed instance. Callers then read
 * the dates through Batch's getters. Each getter finds its field by the stored base offset plus
 * the field's position in the definition array.
 */
package com.cydenex.ocen.shp.servlets.gc;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.StructureArrangerNudeImpl;

public interface ICenshpGcBatchAcuerdosOperRequest extends Request,IValidable {
	public Batch getBatch()throws InvalidRequest;

	class __CenshpGcBatchAcuerdosOper__ extends ExchangeStructure{

		protected __CenshpGcBatchAcuerdosOper__(String strName,boolean bRepeatable,boolean bMandatory){
			super(strName,bMandatory,bRepeatable);
			ExchangeStructure[] complexDefinitions={
				new Batch() 
			};
			// getBatch adds 0 to this returned base offset to reach the Batch definition.
			nInitialComplexDefinition=appendComplexDefinitions(complexDefinitions);
		}

		/**
		 * The field has no initializer, so it is declared after the protected constructor yet
		 * keeps the value that constructor assigns.
		 */
		private int nInitialComplexDefinition;
		public __CenshpGcBatchAcuerdosOper__(){
			this("CenshpGcBatchAcuerdosOper",false,false);
			writeArranger(new StructureArrangerNudeImpl(this));
		}
		
		public Batch getBatch()throws InvalidRequest{
			// Only instance 0 is read, so any further batch instances in the request are not
			// returned here. The cast holds because the registered definition is a Batch.
			return (Batch)readFinalStructureForRead(nInitialComplexDefinition+0).
				readInstance(0);
		}
	}

	class Batch extends ExchangeStructure{
		private int nInitialSimpleDefinition;

		protected Batch(String strName,boolean bRepeatable,boolean bMandatory){
			super(strName,bMandatory,bRepeatable);
			ExchangeVariable[] simpleDefinitions={
				new ExchangeVariable_String("FechaDesde", "Fecha Desde, a partir se ejecutara el batch"),
				new ExchangeVariable_String("FechaHasta", "Fecha Hasta, hasta donde se ejecutara el batch",true),
				new ExchangeVariable_String("FechaIniIntervalo", "Fecha Inicial a partir de la cual se permiten modificar acuerdos operativos insertados manualmente"),
				new ExchangeVariable_String("FechaFinIntervalo", "Fecha Inicial a partir de la cual se permiten modificar acuerdos operativos insertados manualmente")
			};
			// The getters index from this offset: FechaDesde +0, FechaHasta +1, FechaIniIntervalo
			// +2, FechaFinIntervalo +3. Reordering the array shifts every one of them.
			nInitialSimpleDefinition=appendSimpleDefinitions(simpleDefinitions);
		}

		public Batch() {
			this("batch",false,false);
			writeArranger(new StructureArrangerNudeImpl(this));
		}

		public String getFechaDesde()throws InvalidRequest{   
		// The value from readFieldValue is cast to String, so a value of another type would throw
		// ClassCastException here.
		return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+0],false);
		}
		public String getFechaHasta()throws InvalidRequest{   
		return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+1],false);
		}
		public String getFechaIniIntervalo()throws InvalidRequest{   
		return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+2],false);
		}
		public String getFechaFinIntervalo()throws InvalidRequest{   
		return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+3],false);
		}
	}
}
