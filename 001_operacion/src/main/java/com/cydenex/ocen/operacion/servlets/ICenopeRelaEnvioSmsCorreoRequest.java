/*
 * Declares a request carrying a nested list of recipients plus four simple values (two Longs, a
 * boolean and a String), each with a getter and an exists check, and the ExchangeStructure3
 * classes that store them. The top structure appends its simple definitions and then its
 * Recipients child, keeping a separate base index for each kind. Recipients holds a repeatable
 * Recipient, whose three Long fields are read with a false flag. Callers reach a recipient through
 * getRecipients, then getRecipientCount and getRecipient(n), and the top structure also holds a
 * replaceable Session.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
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

public interface ICenopeRelaEnvioSmsCorreoRequest extends Request, IValidable {
    // Recipients
    public Recipients getRecipients() throws InvalidRequest;

    public boolean existsRecipients();

	// tipo_peticion
    public Long getTipoPeticion() throws InvalidRequest;

    public boolean existsTipoPeticion();

	// id_rela_apuntes
    public Long getIdRelaApuntes() throws InvalidRequest;

    public boolean existsIdRelaApuntes();

	// envio_sms
    public boolean getEnvioSms() throws InvalidRequest;

    public boolean existsEnvioSms();

	// keySession
    public String getKeySession() throws InvalidRequest;

    public boolean existsKeySession();

    static class __CenopeRelaEnvioSmsCorreo__ extends ExchangeStructure3 {
        private int nInitialSimpleDefinition;
        private int nInitialComplexDefinition;

        /**
         * This is held per instance, so each request keeps its own session and writeSession
         * changes it for that instance only.
         */
        Session SESSION = new Session() {
            protected Session initialValue() {
                return new Session();
            }
        };

        /**
         * Simple and complex definitions are appended separately, and each kind keeps its own base
         * index, which only the getters of that kind use.
         */
        protected __CenopeRelaEnvioSmsCorreo__(String strName, boolean bRepeatable, boolean bMandatory) {
            super(strName, bRepeatable, bMandatory);
            // The order sets the offsets: tipo_peticion is 0, id_rela_apuntes 1, envio_sms 2 and
            // keySession 3.
            ExchangeVariable[] simpleDefinitions = new ExchangeVariable[] {
				new ExchangeVariable_Long("tipo_peticion", ", 2 Confirmacion Peticion"),
				new ExchangeVariable_Long("id_rela_apuntes", "id rela apuntes"),
				new ExchangeVariable_Boolean("envio_sms", ""),
				new ExchangeVariable_String("keySession", ""),
            };
            nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
            ExchangeStructure[] complexDefinitions = new ExchangeStructure[] {
				new Recipients(),
            };
            nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
        }

        /**
         * Built as not repeatable but mandatory, going by the protected constructor's parameter
         * order of name, repeatable, mandatory.
         */
        public __CenopeRelaEnvioSmsCorreo__() {
            this("CenopeRelaEnvioSmsCorreo", false, true);
            writeArranger(new StructureArrangerNudeImpl2(this));
        }

        void writeSession(Session session) {
            SESSION = session;
        }

        Session readSession() {
            return SESSION;
        }

        /**
         * Reads instance 0 of the only complex child, and Recipients itself is built as
         * non-repeatable.
         */
        public Recipients getRecipients() throws InvalidRequest {
            return  (Recipients) readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0);
        }

        /**
         * Returns false both when the read throws InvalidRequest and when it yields null.
         */
        public boolean existsRecipients() {
            try {
                return getRecipients() != null;
            } catch (InvalidRequest ex) {
                return false;
            }
        }

        public Long getTipoPeticion() throws InvalidRequest {
            return (Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], false);
        }

        public boolean existsTipoPeticion() {
            try {
                return getTipoPeticion() != null;
            } catch (InvalidRequest ex) {
                return false;
            }
        }

        public Long getIdRelaApuntes() throws InvalidRequest {
            return (Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], false);
        }

        public boolean existsIdRelaApuntes() {
            try {
                return getIdRelaApuntes() != null;
            } catch (InvalidRequest ex) {
                return false;
            }
        }

        /**
         * Reads with the true flag and unboxes the Boolean into a primitive boolean. The Long and
         * String getters instead use false and return boxed values that may be null.
         */
        public boolean getEnvioSms() throws InvalidRequest {
            return (Boolean) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 2], true);
        }

        /**
         * A primitive boolean cannot be null, so presence is judged only by whether the getter
         * completes without InvalidRequest.
         */
        public boolean existsEnvioSms() {
            try {
                getEnvioSms();
                return true;
            } catch (InvalidRequest ex) {
                return false;
            }
        }

        public String getKeySession() throws InvalidRequest {
            return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 3], false);
        }

        public boolean existsKeySession() {
            try {
                return getKeySession() != null;
            } catch (InvalidRequest ex) {
                return false;
            }
        }

   }

	/**
	 * Wraps the recipient list: one repeatable Recipient child, counted by getRecipientCount and
	 * read by index with getRecipient.
	 */
	public static class Recipients extends ExchangeStructure3 {
        private int nInitialComplexDefinition;

        protected Recipients(String strName, boolean bRepeatable, boolean bMandatory) {
            super(strName, bRepeatable, bMandatory);
            ExchangeStructure[] complexDefinitions = new ExchangeStructure[] {
				new Recipient(),
            };
            nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
        }

        public Recipients() {
            this("Recipients", false, false);
            writeArranger(new StructureArrangerNudeImpl2(this));
        }

		public int getRecipientCount() throws InvalidRequest {
            return readFinalStructureForRead(nInitialComplexDefinition + 0).readInstanceCount();
        }

		public Recipient getRecipient(int n) throws InvalidRequest {
            return  (Recipient) readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(n);
        }

        /**
         * True only when the count is at least one. An InvalidRequest while counting is reported
         * as false rather than thrown.
         */
        public boolean existsRecipient() {
            try {
                return getRecipientCount() > 0;
            } catch (InvalidRequest ex) {
                return false;
            }
        }

    	/**
    	 * One entry of the list, whose three Long fields id_grupo, ind_correo and ind_sms sit at
    	 * offsets 0, 1 and 2 from nInitialField.
    	 */
    	public static class Recipient extends ExchangeStructure3 {
        	private int nInitialField;

        	protected Recipient(String strName, boolean bRepeatable, boolean bMandatory) {
            	super(strName, bRepeatable, bMandatory);
            	ExchangeVariable[] fields = new ExchangeVariable[] {
					new ExchangeVariable_Long("id_grupo", ""),
					new ExchangeVariable_Long("ind_correo", ""),
					new ExchangeVariable_Long("ind_sms", ""),
				};
            	nInitialField = appendFields(fields);
	    	}

    	    /**
    	     * Built repeatable and not mandatory, going by the parameter order of name,
    	     * repeatable, mandatory.
    	     */
    	    public Recipient() {
        	    this("recipient", true, false);
            	writeArranger(new StructureArrangerNudeImpl2(this));
        	}

	        /**
	         * Recipient getters read with the false flag and return a boxed Long. Each exists
	         * method turns both null and InvalidRequest into false.
	         */
	        public Long getIdGrupo() throws InvalidRequest {
    	        return (Long) readFieldValue(fields[nInitialField + 0], false);
        	}

        	public boolean existsIdGrupo() {
	            try {
    	            return getIdGrupo() != null;
        	    } catch (InvalidRequest ex) {
            	    return false;
	            }
    	    }

	        public Long getIndCorreo() throws InvalidRequest {
    	        return (Long) readFieldValue(fields[nInitialField + 1], false);
        	}

        	public boolean existsIndCorreo() {
	            try {
    	            return getIndCorreo() != null;
        	    } catch (InvalidRequest ex) {
            	    return false;
	            }
    	    }

	        /**
	         * Offset 2 is ind_sms, the last of the three fields appended in the constructor.
	         */
	        public Long getIndSms() throws InvalidRequest {
    	        return (Long) readFieldValue(fields[nInitialField + 2], false);
        	}

        	public boolean existsIndSms() {
	            try {
    	            return getIndSms() != null;
        	    } catch (InvalidRequest ex) {
            	    return false;
	            }
    	    }

        }

    }

}
