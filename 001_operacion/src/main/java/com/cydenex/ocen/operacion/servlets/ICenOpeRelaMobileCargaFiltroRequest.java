package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.Session;
import isf.servlets.StructureArrangerNudeImpl2;

public interface ICenOpeRelaMobileCargaFiltroRequest extends Request, IValidable {

    public long getNodoConexion() throws InvalidRequest;
    public boolean existsNodoConexion();

    /**
     * Request with a single nodo_conexion value. It has its own per-thread session slot, separate from
     * the one in the generacion request.
     */
    public static class __CenOpeRelaMobileCargaFiltro__ extends ExchangeStructure3	{
    	private int nInitialSimpleDefinition;
    	
        static ThreadLocal<Session> SESSION = new InheritableThreadLocal<Session>() {
        	protected Session initialValue() {
                return new Session();
            }
        };

    	protected __CenOpeRelaMobileCargaFiltro__(String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName, bRepeatable, bMandatory);

			ExchangeVariable simpleDefinitions[] = { new ExchangeVariable_Long("nodo_conexion","", true) };
			this.nInitialSimpleDefinition = this.appendSimpleDefinitions(simpleDefinitions);
		}
    	
		public __CenOpeRelaMobileCargaFiltro__() {
			this("CenOpeRelaMobileCargaFiltro", false, false);
			this.writeArranger(new StructureArrangerNudeImpl2(this));
		}
		
		/**
		 * This replaces the session for every instance of this class on the calling thread.
		 */
		void writeSession(Session session) {
			__CenOpeRelaMobileCargaFiltro__.SESSION.set(session);
		}
		
		Session readSession() {
			return __CenOpeRelaMobileCargaFiltro__.SESSION.get();
		}
        
		/**
		 * The result is unboxed to a primitive long, so a null from readFieldValue would throw
		 * NullPointerException rather than InvalidRequest.
		 */
		public long getNodoConexion() throws InvalidRequest {
			return ((Long) this.readFieldValue(this.simpleDefinitions[this.nInitialSimpleDefinition + 0], true)).longValue();
		}
		
		/**
		 * This reports true whenever the read completes without InvalidRequest. The value itself
		 * is never inspected.
		 */
		public boolean existsNodoConexion() {
			boolean esistente = false;
            try {
                // I try and fetch 
                this.getNodoConexion();
                esistente = true;
            }	catch (InvalidRequest ex){
                // I return the initial value;
            }
            return esistente;
		}
		
    }
}
