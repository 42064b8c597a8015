/*
 * Defines the request contract for the balance batch: a wrapper structure that holds one nested
 * Batch with the FechaDesde and FechaHasta strings. Both classes build on ExchangeStructure3 and
 * the StructureArrangerNudeImpl2 arranger. They add exists methods that turn a failed read or a
 * null value into false, so callers can test for presence before calling the throwing getters. The
 * wrapper also carries a Session, which writeSession replaces and readSession returns.
 */
package com.cydenex.ocen.shp.servlets.gc;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.Session;
import isf.servlets.StructureArrangerNudeImpl2;

public interface ICenshpGcBatchBalanceRequest extends Request,IValidable {
	public Batch getBatch()throws InvalidRequest;
	public boolean existsBatch();

	class __CenshpGcBatchBalance__ extends ExchangeStructure3{

		protected __CenshpGcBatchBalance__(String strName,boolean bRepeatable,boolean bMandatory){
			super(strName,bRepeatable,bMandatory);
			ExchangeStructure[] complexDefinitions={
				new Batch() 
			};
			// getBatch reads from this offset, and the wrapper's only complex definition sits at
			// +0.
			nInitialComplexDefinition=appendComplexDefinitions(complexDefinitions);
		}

		private int nInitialComplexDefinition;
		/**
		 * The field is held per instance, so writeSession replaces that instance's Session only.
		 */
		Session SESSION = new Session(){
			protected Session initialValue(){
				return new Session();
			}
		};
		void writeSession(Session session){
			SESSION = session;
		}
		/**
		 * Until writeSession is called, this returns the Session built when the instance was
		 * constructed.
		 */
		Session readSession(){
			return SESSION;
		}
		public __CenshpGcBatchBalance__(){
			this("CenshpGcBatchBalance",false,false);
			writeArranger(new StructureArrangerNudeImpl2(this));
		}
		
		public Batch getBatch()throws InvalidRequest{
			return (Batch)readFinalStructureForRead(nInitialComplexDefinition+0).
				readInstance(0);
		}
		
		public boolean existsBatch(){
			try {
				// A null from getBatch and an InvalidRequest thrown by it both give false, so
				// existsBatch never throws InvalidRequest.
				return getBatch()!=null;
			} catch (InvalidRequest ex){
				return false;
			}
		}
	}

	class Batch extends ExchangeStructure3{
		private int nInitialSimpleDefinition;

		protected Batch(String strName,boolean bRepeatable,boolean bMandatory){
			super(strName,bRepeatable,bMandatory);
			ExchangeVariable[] simpleDefinitions={
				new ExchangeVariable_String("FechaDesde", "Fecha Desde, a partir se ejecutara el batch"),
				new ExchangeVariable_String("FechaHasta", "Fecha Hasta, hasta donde se ejecutara el batch",true)
			};
			// FechaDesde sits at offset +0 and FechaHasta at +1, and the getters below rely on
			// this order.
			nInitialSimpleDefinition=appendSimpleDefinitions(simpleDefinitions);
		}

		public Batch() {
			this("batch",false,false);
			writeArranger(new StructureArrangerNudeImpl2(this));
		}

		public String getFechaDesde()throws InvalidRequest{   
		return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+0],false);
		}
		/**
		 * Returns true only when getFechaDesde succeeds and yields a non-null value.
		 */
		public boolean existsFechaDesde(){
	  	try {
		 		return getFechaDesde()!=null;
	  	} catch (InvalidRequest ex){
	  		return false;
	  	}
		}
		public String getFechaHasta()throws InvalidRequest{   
		return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+1],false);
		}
		/**
		 * Same pattern as existsFechaDesde, applied to the field at +1.
		 */
		public boolean existsFechaHasta(){
	  	try {
		 		return getFechaHasta()!=null;
	  	} catch (InvalidRequest ex){
	  		return false;
	  	}
		}
	}
}
