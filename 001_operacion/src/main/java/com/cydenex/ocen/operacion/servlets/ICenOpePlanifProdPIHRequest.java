/*
 * Declares the read side of a request whose root CenOpePlanifProdPIH structure contains one Planif
 * block of ten fields: six Longs, three Dates and one String. Each getter reads the definition at
 * the base index returned when the definitions were appended, plus a fixed offset, and casts the
 * result to the boxed field type. No exists helpers are defined, so every InvalidRequest reaches
 * the caller.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Date;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.StructureArrangerNudeImpl;

import java.util.Date;

public interface ICenOpePlanifProdPIHRequest extends Request,IValidable {
    public Planif getPlanif() throws InvalidRequest;

/**
 * Root structure whose only child definition is Planif, read at offset 0 of its complex base.
 */
static class __CenOpePlanifProdPIH__ extends ExchangeStructure {
    private int nInitialComplexDefinition;
    protected __CenOpePlanifProdPIH__(String strName, boolean bRepeatable, boolean bMandatory) {
        super(strName,bMandatory,bRepeatable);
        ExchangeStructure structDefa[] = {new Planif()};
        this.nInitialComplexDefinition= appendComplexDefinitions(structDefa);
    }
    public __CenOpePlanifProdPIH__() {
        this("CenOpePlanifProdPIH",false,false);
        this.writeArranger(new StructureArrangerNudeImpl(this));
    }

public Planif getPlanif() throws InvalidRequest {
    // Only instance 0 is read, because the no-arg Planif constructor defines the block as
    // non-repeatable.
    return (Planif) readFinalStructureForRead(this.nInitialComplexDefinition + 0).readInstance(0);
}
}

static class Planif extends ExchangeStructure {
    private int nInitialSimpleDefinition;
    protected Planif(String strName, boolean bRepeatable, boolean bMandatory) {
        super(strName,bMandatory,bRepeatable);
        // Array order fixes the offsets: id_secuencial is at 0 and optimist_lock at 9, so
        // inserting an entry shifts every later getter. Seven entries pass an extra true argument,
        // while email, nivel and optimist_lock use the two-argument form.
        ExchangeVariable varDefa[] = {new ExchangeVariable_Long("id_secuencial","",true),
                new ExchangeVariable_Long("id_usuario","",true),
                new ExchangeVariable_Date("fecha_desde","",true),
                new ExchangeVariable_Date("fecha_hasta","",true),
                new ExchangeVariable_Date("fecha_ejec","",true),
                new ExchangeVariable_Long("notificacion","",true),
                new ExchangeVariable_String("email",""),
                new ExchangeVariable_Long("recalculo","",true),
                new ExchangeVariable_Long("nivel",""),
                new ExchangeVariable_Long("optimist_lock","")};
        this.nInitialSimpleDefinition= appendSimpleDefinitions(varDefa);
    }
    public Planif() {
        this("Planif",false,false);
        this.writeArranger(new StructureArrangerNudeImpl(this));
    }

/**
 * Returns the boxed Long as cast from readFieldValue, which is called with false as its second
 * argument, like every getter in this class.
 */
public Long getIdSecuencial() throws InvalidRequest {
    return (Long) readFieldValue((ExchangeVariable_Long) simpleDefinitions[this.nInitialSimpleDefinition + 0], false);
}

public Long getIdUsuario() throws InvalidRequest {
    return (Long) readFieldValue((ExchangeVariable_Long) simpleDefinitions[this.nInitialSimpleDefinition + 1], false);
}

/**
 * The three Date fields sit at offsets 2, 3 and 4 and are returned as java.util.Date.
 */
public Date getFechaDesde() throws InvalidRequest {
    return (Date) readFieldValue((ExchangeVariable_Date) simpleDefinitions[this.nInitialSimpleDefinition + 2], false);
}

public Date getFechaHasta() throws InvalidRequest {
    return (Date) readFieldValue((ExchangeVariable_Date) simpleDefinitions[this.nInitialSimpleDefinition + 3], false);
}

public Date getFechaEjec() throws InvalidRequest {
    return (Date) readFieldValue((ExchangeVariable_Date) simpleDefinitions[this.nInitialSimpleDefinition + 4], false);
}

public Long getNotificacion() throws InvalidRequest {
    return (Long) readFieldValue((ExchangeVariable_Long) simpleDefinitions[this.nInitialSimpleDefinition + 5], false);
}

public String getEmail() throws InvalidRequest {
    return (String) readFieldValue((ExchangeVariable_String) simpleDefinitions[this.nInitialSimpleDefinition + 6], false);
}

public Long getRecalculo() throws InvalidRequest {
    return (Long) readFieldValue((ExchangeVariable_Long) simpleDefinitions[this.nInitialSimpleDefinition + 7], false);
}

public Long getNivel() throws InvalidRequest {
    return (Long) readFieldValue((ExchangeVariable_Long) simpleDefinitions[this.nInitialSimpleDefinition + 8], false);
}

/**
 * optimist_lock is also the only field of the Planif in ICenOpePlanifProdPIHResult, where it is
 * written rather than read.
 */
public Long getOptimistLock() throws InvalidRequest {
    return (Long) readFieldValue((ExchangeVariable_Long) simpleDefinitions[this.nInitialSimpleDefinition + 9], false);
}
}
}
