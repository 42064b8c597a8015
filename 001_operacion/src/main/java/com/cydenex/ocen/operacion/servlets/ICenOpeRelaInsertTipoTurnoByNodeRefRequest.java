/*
 * Defines the input of a request with four scalar fields: a String at offset 0, Longs at offsets 1
 * and 3, and a Boolean at offset 2. Each getter reads its field by offset from the stored base
 * index and throws InvalidRequest when the read fails. Each exists method turns that failure into
 * false. The top-level structure also carries a Session, reachable through package-private read
 * and write methods.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Boolean;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.Session;
import isf.servlets.StructureArrangerNudeImpl2;

/**
 * Request
 */
public interface ICenOpeRelaInsertTipoTurnoByNodeRefRequest extends Request, IValidable {

	public String getDesTurno()  throws InvalidRequest;

	public boolean existsDesTurno();


	public long getIdSecuencial()  throws InvalidRequest;

	public boolean existsIdSecuencial();

	public boolean getDefecto()  throws InvalidRequest;

	public boolean existsDefecto();

	public long getColor()  throws InvalidRequest;

	public boolean existsColor();

	/**
	 * SESSION is held per instance, so writeSession replaces the session of this instance only.
	 */
	public static class __CenOpeRelaInsertTipoTurnoByNodeRef__ extends ExchangeStructure3 {
		private int nInitialSimpleDefinition;
		/**
		 * Starts as an anonymous Session subclass whose initialValue builds a fresh Session.
		 */
		Session SESSION = new Session() { protected Session initialValue()  {return new Session();} };
		protected __CenOpeRelaInsertTipoTurnoByNodeRef__(String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName, bRepeatable, bMandatory);
			ExchangeVariable[] simpleDefinitions=new ExchangeVariable[] {
	                new ExchangeVariable_String("des_turno","",true)
	                ,new ExchangeVariable_Long("id_secuencial","",true)
	                ,new ExchangeVariable_Boolean("defecto","",true)
	                ,new ExchangeVariable_Long("color","",true)
	            };
			nInitialSimpleDefinition=appendSimpleDefinitions(simpleDefinitions);
		}

		public __CenOpeRelaInsertTipoTurnoByNodeRef__() {
			this("CenOpeRelaInsertTipoTurnoByNodeRef",false,false);
			writeArranger(new StructureArrangerNudeImpl2(this));
		}

		void writeSession(Session session) {SESSION = session; }
		Session readSession() {return SESSION;}

		public java.lang.String getDesTurno()  throws InvalidRequest  {
			return (java.lang.String)this.readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0],false);
		}

		public boolean existsDesTurno() {
			// For the String field, a value counts as present only if it is non-null and no
			// InvalidRequest is thrown; the Long and Boolean exists methods below only check that
			// the getter did not throw.
			try {
				return this.getDesTurno() !=null;
			} catch (InvalidRequest ex) {
				return false;
			}
		}

		public long getIdSecuencial()  throws InvalidRequest  {
			// Offset 1 is id_secuencial; the value is unboxed to a primitive, so absence can only
			// surface as InvalidRequest, which existsIdSecuencial relies on.
			return ((Long)this.readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1],true)).longValue();
		}

		public boolean existsIdSecuencial() {
			try {
				this.getIdSecuencial();
				return true;
			} catch (InvalidRequest ex) {
				return false;
			}
		}

		public boolean getDefecto()  throws InvalidRequest  {
			return ((Boolean)this.readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 2],true)).booleanValue();
		}

		public boolean existsDefecto() {
			try {
				this.getDefecto();
				return true;
			} catch (InvalidRequest ex) {
				return false;
			}
		}

		public long getColor()  throws InvalidRequest  {
			return ((Long)this.readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 3],true)).longValue();
		}

		public boolean existsColor() {
			try {
				this.getColor();
				return true;
			} catch (InvalidRequest ex) {
				return false;
			}
		}
	}
}
