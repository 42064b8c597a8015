/*
 * Builds the result of the external-partner edit as a repeatable list of ExtPartners entries, each
 * holding only id_user_ext. Callers create an entry, set its id with setIdUserExt, and append it
 * with addExtPartners, or drop one by index with removeExtPartners. Each change is followed by an
 * update call on the definition it touched. This ExtPartners is a separate type from the request's
 * class of the same name: it is registered as ExtPartners rather than extPartners and is written,
 * not read.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.Session;
import isf.servlets.StructureArrangerNudeImpl2;

public interface ICenOpePtccModifyExtPartnersResult extends Result, IValidable{

    public void addExtPartners(ExtPartners myExtPartners) throws InvalidResult;

    public void removeExtPartners(int index) throws InvalidResult;



    class __CenOpePtccModifyExtPartners__ extends ExchangeStructure3{
        private int nInitialComplexDefinition;
        Session SESSION = new Session() {
            protected Session initialValue() {
                return new Session();
            }
        };

        protected __CenOpePtccModifyExtPartners__(String strName, boolean bRepeatable, boolean bMandatory){
            super(strName, bRepeatable, bMandatory);
            ExchangeStructure[] complexDefinitions = new ExchangeStructure[]{
                new ExtPartners(),
            };
            // One definition is registered, so both list methods below work at offset plus 0.
            nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
        }

        public __CenOpePtccModifyExtPartners__(){
            this("CenOpePtccModifyExtPartners", false, false);
            writeArranger(new StructureArrangerNudeImpl2(this));
        }

        void writeSession(Session session) {
            SESSION = session;
        }
        Session readSession() { 
            return SESSION;
        }

        public void addExtPartners(ExtPartners myExtPartners) throws InvalidResult {
            // Adds the entry to the list at offset plus 0, then updates that same definition;
            // removeExtPartners follows the same two steps.
            readFinalStructureForWrite(nInitialComplexDefinition+0).addInstance(myExtPartners);
            updateComplexStructure(complexDefinitions[nInitialComplexDefinition+0]);
        }

        public void removeExtPartners(int index) throws InvalidResult {
            readFinalStructureForWrite(nInitialComplexDefinition+0).removeInstance(index);
            updateComplexStructure(complexDefinitions[nInitialComplexDefinition+0]);
        }

    }

    class ExtPartners extends ExchangeStructure3{
        private int nInitialField;

    	protected ExtPartners(String strName, boolean bRepeatable, boolean bMandatory){
            super(strName, bRepeatable, bMandatory);
            ExchangeVariable[] fields = new ExchangeVariable[]{
                new ExchangeVariable_Long("id_user_ext", "", true),
            };
            nInitialField = appendFields(fields);
    	}

        public ExtPartners(){
            // Registered as ExtPartners, repeatable and not mandatory; the arranger is attached
            // after the single field is appended.
            this("ExtPartners", true, false);
            writeArranger(new StructureArrangerNudeImpl2(this));
        }

        public void setIdUserExt(long myIdUserExt) throws InvalidResult {
            // Stores the id boxed as a Long, then calls updateField on that same field.
            writeFieldValueObj(fields[nInitialField+0], new Long(myIdUserExt));
            updateField(fields[nInitialField+0]);
        }

    }

}
