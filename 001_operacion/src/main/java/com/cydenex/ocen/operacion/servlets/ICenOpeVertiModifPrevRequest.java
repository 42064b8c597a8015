/*
 * Reads a request that changes stored vertiValor rows: the root exposes a repeatable,
 * non-mandatory vertiValor list. Each entry carries two Long identifiers, a date, a Double valor
 * and an optimist_lock. Unlike the other requests here, it is built on ExchangeStructure3 and
 * StructureArrangerNudeImpl2 and carries a replaceable Session. It also offers an exists check
 * beside every getter, so callers can test for a value without handling InvalidRequest. Long
 * getters unbox to long, while date and valor come back as objects whose exists checks also reject
 * null.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_DateTime;
import isf.servlets.ExchangeVariable_Double;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.Session;
import isf.servlets.StructureArrangerNudeImpl2;

import java.util.Date;

public interface ICenOpeVertiModifPrevRequest extends Request, IValidable{
	public int getVertiValorCount() throws InvalidRequest;
	public VertiValor getVertiValor (int nIndex) throws InvalidRequest;
	public boolean existsVertiValor();

	static class __CenOpeVertiModifPrev__ extends ExchangeStructure3 {
		private int nInitialComplexDefinition;
		/**
		 * Per instance, so each instance of this class keeps its own SESSION. writeSession replaces
		 * it for that instance only, and it is separate from the SESSION in
		 * ICenOpeVertiModifPrevResult.
		 */
		Session SESSION = new Session(){
			// The anonymous subclass overrides initialValue to hand back a plain new Session.
			protected Session initialValue(){
				return new Session();
			}
		};
		protected __CenOpeVertiModifPrev__(String strName, boolean bRepeatable, boolean bMandatory){
			// Here the flags go to the superclass in parameter order, repeatable then mandatory.
			super(strName, bRepeatable, bMandatory);
			ExchangeStructure[] complexDefinitions = {
				new VertiValor()
			};
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}
		public __CenOpeVertiModifPrev__(){
			this("CenOpeVertiModifPrev", false, false);
			this.writeArranger(new StructureArrangerNudeImpl2(this));
		}
		/**
		 * Package-private, so only code in this package can swap or read the session.
		 */
		void writeSession(Session session){
			SESSION = session;
		}
		Session readSession(){
			return SESSION;
		}
		public int getVertiValorCount() throws InvalidRequest{
			return readFinalStructureForRead(nInitialComplexDefinition+0).readInstanceCount();
		}
		public VertiValor getVertiValor (int nIndex) throws InvalidRequest{
			return (VertiValor)readFinalStructureForRead(nInitialComplexDefinition+0).readInstance(nIndex);
		}
		/**
		 * An empty list and any InvalidRequest from the count both yield false, so this check
		 * never throws.
		 */
		public boolean existsVertiValor(){
			try{
				return getVertiValorCount()>0;
			} catch(InvalidRequest ex){
				return false;
			}
		}
	}


	static class VertiValor extends ExchangeStructure3 {
		private int nInitialSimpleDefinition;
		protected VertiValor(String strName, boolean bRepeatable, boolean bMandatory){
			super(strName, bRepeatable, bMandatory);
			ExchangeVariable[] simpleDefinitions = {
				new ExchangeVariable_Long("id_verti_h", "", true),
				new ExchangeVariable_Long("id_verti_valor_h", "", true),
				new ExchangeVariable_DateTime("date", "", true),
				new ExchangeVariable_Double("valor", "", true),
				new ExchangeVariable_Long("optimist_lock", "", true)
			};
			nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
		}
		public VertiValor(){
			this("vertiValor", true, false);
			this.writeArranger(new StructureArrangerNudeImpl2(this));
		}
		public long getIdVertiH () throws InvalidRequest{
			// Reads slot 0 with true, casts to Long and unboxes to the primitive long.
			return (Long)this.readFieldValue(simpleDefinitions[nInitialSimpleDefinition+0], true);
		}
		/**
		 * A value counts as present as long as the getter threw no InvalidRequest; the value
		 * itself is not tested.
		 */
		public boolean existsIdVertiH(){
			try{
				getIdVertiH();
				return true;
			} catch(InvalidRequest ex){
				return false;
			}
		}
		public long getIdVertiValorH () throws InvalidRequest{
			return (Long)this.readFieldValue(simpleDefinitions[nInitialSimpleDefinition+1], true);
		}
		public boolean existsIdVertiValorH(){
			try{
				getIdVertiValorH();
				return true;
			} catch(InvalidRequest ex){
				return false;
			}
		}
		public Date getDate () throws InvalidRequest{
			// Slot +2, read with false, so the result is returned as a Date object.
			return (Date)this.readFieldValue(simpleDefinitions[nInitialSimpleDefinition+2], false);
		}
		/**
		 * Needs a non-null Date as well as no InvalidRequest.
		 */
		public boolean existsDate(){
			try{
				return getDate()!= null;
			} catch(InvalidRequest ex){
				return false;
			}
		}
		public Double getValor () throws InvalidRequest{
			// Slot +3 of the five definitions: with nInitialSimpleDefinition 0, this reads
			// simpleDefinitions[3], the valor Double.
			return (Double)this.readFieldValue(simpleDefinitions[nInitialSimpleDefinition+3], false);
		}
		public boolean existsValor(){
			try{
				return getValor()!= null;
			} catch(InvalidRequest ex){
				return false;
			}
		}
		public long getOptimistLock () throws InvalidRequest{
			// Last of the five slots, at +4, read with true and unboxed like the two identifiers.
			return (Long)this.readFieldValue(simpleDefinitions[nInitialSimpleDefinition+4], true);
		}
		public boolean existsOptimistLock(){
			try{
				getOptimistLock();
				return true;
			} catch(InvalidRequest ex){
				return false;
			}
		}
	}

}
