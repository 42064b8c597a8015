/*
 * Declares a request whose root CenOpePlanifProdResultado structure carries two Long fields
 * directly, id_user and id_secuencial, with no nested blocks. Each getter reads the definition at
 * the appended base index plus its offset (0 or 1), casts the result to Long and lets
 * InvalidRequest reach the caller.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.StructureArrangerNudeImpl;

public interface ICenOpePlanifProdResultadoRequest extends Request,IValidable {
    public Long getIdUser() throws InvalidRequest;
    public Long getIdSecuencial() throws InvalidRequest;

static class __CenOpePlanifProdResultado__ extends ExchangeStructure {
    private int nInitialSimpleDefinition;
    protected __CenOpePlanifProdResultado__(String strName, boolean bRepeatable, boolean bMandatory) {
        super(strName,bMandatory,bRepeatable);
        // Both entries pass the extra true argument, and their order sets the offsets the getters
        // use: id_user at 0, id_secuencial at 1.
        ExchangeVariable varDefa[] = {new ExchangeVariable_Long("id_user","",true),
                new ExchangeVariable_Long("id_secuencial","",true)};
        this.nInitialSimpleDefinition= appendSimpleDefinitions(varDefa);
    }
    public __CenOpePlanifProdResultado__() {
        this("CenOpePlanifProdResultado",false,false);
        this.writeArranger(new StructureArrangerNudeImpl(this));
    }

public Long getIdUser() throws InvalidRequest {
    return (Long) readFieldValue((ExchangeVariable_Long) simpleDefinitions[this.nInitialSimpleDefinition + 0], false);
}

public Long getIdSecuencial() throws InvalidRequest {
    return (Long) readFieldValue((ExchangeVariable_Long) simpleDefinitions[this.nInitialSimpleDefinition + 1], false);
}
}
}
