/*
 * Declares the read side of a request with three nested levels: a root structure holds one
 * indisponibilidades block, and that block holds a cod_entidad string plus a repeatable list of
 * indisponibilidad entries with 21 typed fields. Each constructor registers its field and child
 * definitions with the ExchangeStructure3 base and keeps the returned value as a base index. Every
 * getter then reads the definition at that base plus a fixed offset, so the array order in a
 * constructor is the field map. Callers go from the root to getIndisponibilidades, then to
 * getIndisponibilidad(i) for each i below getIndisponibilidadCount. Each existsX method turns the
 * InvalidRequest a getter may throw into false.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Boolean;
import isf.servlets.ExchangeVariable_Double;
import isf.servlets.ExchangeVariable_Int;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.Session;
import isf.servlets.StructureArrangerNudeImpl2;

/**
 * The two declared methods match the public methods of __CenOpePiAfIndisp__ below, which read the
 * single root block.
 */
public interface ICenOpePiAfIndispRequest extends Request,IValidable {
    public Indisponibilidades getIndisponibilidades() throws InvalidRequest;
    public boolean existsIndisponibilidades();

/**
 * Root structure named CenOpePiAfIndisp, with no simple fields and exactly one child definition,
 * the indisponibilidades block.
 */
static class __CenOpePiAfIndisp__ extends ExchangeStructure3 {
    /**
     * Base index of this structure's child definitions; getIndisponibilidades adds offset 0 to it.
     */
    private int nInitialComplexDefinition;
    /**
     * Each instance keeps its own Session. Its initial value is an
     * anonymous Session whose initialValue returns a plain new Session.
     */
    Session SESSION= new Session() {
        protected Session initialValue() {
            return (new Session());
        };
    }
    ;
    protected __CenOpePiAfIndisp__(String strName, boolean bRepeatable, boolean bMandatory) {
        super(strName,bRepeatable,bMandatory);
        // The value returned by appendComplexDefinitions becomes the base that
        // getIndisponibilidades adds 0 to, so the order of structDefa decides which child each
        // offset reaches.
        ExchangeStructure structDefa[] = {new Indisponibilidades()};
        this.nInitialComplexDefinition= appendComplexDefinitions(structDefa);
    }
    public __CenOpePiAfIndisp__() {
        this("CenOpePiAfIndisp",false,false);
        // The arranger is attached after the definitions are appended, so it receives an instance
        // whose definitions are already in place.
        this.writeArranger(new StructureArrangerNudeImpl2(this));
    }

    /**
     * This replaces this instance's SESSION, so readSession returns the new value for this
     * instance only.
     */
    void writeSession(Session oSession) {
        SESSION= oSession;
    }
    Session readSession() {
        return (SESSION);
    }

public Indisponibilidades getIndisponibilidades() throws InvalidRequest {
    // The block is defined with bRepeatable false, so only instance 0 is read.
    return (Indisponibilidades) readFinalStructureForRead(this.nInitialComplexDefinition + 0).readInstance(0);
}

public boolean existsIndisponibilidades() { 
    // Gives false both when the block reads as null and when reading it throws InvalidRequest.
    try { return (getIndisponibilidades() != null); }
        catch (InvalidRequest ex) { return (false); }
}
}

/**
 * Holds one cod_entidad string and the repeatable indisponibilidad list, keeping separate base
 * indexes for simple fields and child structures.
 */
static class Indisponibilidades extends ExchangeStructure3 {
    private int nInitialSimpleDefinition;
    private int nInitialComplexDefinition;
    protected Indisponibilidades(String strName, boolean bRepeatable, boolean bMandatory) {
        super(strName,bRepeatable,bMandatory);
        // cod_entidad is the only simple field, so getCodEntidad reads offset 0 of
        // nInitialSimpleDefinition.
        ExchangeVariable varDefa[] = {new ExchangeVariable_String("cod_entidad","")};
        this.nInitialSimpleDefinition= appendSimpleDefinitions(varDefa);
        // The child list has a single entry, Indisponibilidad, which both the count and the
        // indexed getter reach at offset 0 of nInitialComplexDefinition.
        ExchangeStructure structDefa[] = {new Indisponibilidad()};
        this.nInitialComplexDefinition= appendComplexDefinitions(structDefa);
    }
    public Indisponibilidades() {
        this("indisponibilidades",false,false);
        this.writeArranger(new StructureArrangerNudeImpl2(this));
    }

/**
 * Counts the instances held by the indisponibilidad child definition; this count bounds the index
 * passed to getIndisponibilidad.
 */
public int getIndisponibilidadCount() throws InvalidRequest {
    return readFinalStructureForRead(this.nInitialComplexDefinition + 0).readInstanceCount();
}
/**
 * nCta is passed straight to readInstance with no range check here; with a count of 3 the valid
 * values are 0, 1 and 2.
 */
public Indisponibilidad getIndisponibilidad(int nCta) throws InvalidRequest {
    return (Indisponibilidad) readFinalStructureForRead(this.nInitialComplexDefinition + 0).readInstance(nCta);
}
public boolean existsIndisponibilidad() {
    // An empty list (count 0) and a failed read both give false.
    try { return getIndisponibilidadCount() > 0;}
    catch (InvalidRequest ex) { return (false); }
}

/**
 * One entry of the list. Its no-arg constructor passes bRepeatable true, which matches the
 * count-and-index access in the parent.
 */
public static class Indisponibilidad extends ExchangeStructure3 {
    private int nInitialSimpleDefinition;
    protected Indisponibilidad(String strName, boolean bRepeatable, boolean bMandatory) {
        super(strName,bRepeatable,bMandatory);
        // Each entry's position in this array is its getter's offset. afEventId is at 0 and
        // observaciones at 20, so with a base of 5 getObservaciones would read
        // simpleDefinitions[25]. Inserting or reordering entries shifts every later getter.
        ExchangeVariable varDefa[] = {new ExchangeVariable_String("afEventId",""),
                new ExchangeVariable_String("nombre",""),
                new ExchangeVariable_String("tipoInstalacion",""),
                new ExchangeVariable_String("instalacion",""),
                new ExchangeVariable_String("grupo",""),
                new ExchangeVariable_String("origen",""),
                new ExchangeVariable_String("fechaInicioUTC",""),
                new ExchangeVariable_String("fechaFinUTC",""),
                new ExchangeVariable_Boolean("validado",""),
                new ExchangeVariable_Int("estado",""),
                new ExchangeVariable_Boolean("indicativoIAE",""),
                new ExchangeVariable_Boolean("caracterizada",""),
                new ExchangeVariable_Double("energiaProducible",""),
                new ExchangeVariable_Double("energiaProducida",""),
                new ExchangeVariable_Double("energiaPerdida",""),
                new ExchangeVariable_Long("horasFuncionamientoOk",""),
                new ExchangeVariable_Double("energiaNoProducida",""),
                new ExchangeVariable_String("causa",""),
                new ExchangeVariable_String("clasificacionTipo",""),
                new ExchangeVariable_String("clasificacionSubtipo",""),
                new ExchangeVariable_String("observaciones","")};
        this.nInitialSimpleDefinition= appendSimpleDefinitions(varDefa);
    }
    public Indisponibilidad() {
        this("indisponibilidad",true,false);
        this.writeArranger(new StructureArrangerNudeImpl2(this));
    }

/**
 * String getters pass false as the second argument to readFieldValue, while the boolean, int, long
 * and double getters below pass true. Each getter casts the result to its field's type.
 */
public String getAfEventId() throws InvalidRequest {
    return (String) readFieldValue((ExchangeVariable_String) simpleDefinitions[this.nInitialSimpleDefinition + 0], false);
}

/**
 * A String field counts as present only if the read does not throw and returns non-null.
 */
public boolean existsAfEventId() {
    try {return (getAfEventId() != null);}
    catch (InvalidRequest ex) {return (false);}
}

public String getNombre() throws InvalidRequest {
    return (String) readFieldValue((ExchangeVariable_String) simpleDefinitions[this.nInitialSimpleDefinition + 1], false);
}

public boolean existsNombre() {
    try {return (getNombre() != null);}
    catch (InvalidRequest ex) {return (false);}
}

public String getTipoInstalacion() throws InvalidRequest {
    return (String) readFieldValue((ExchangeVariable_String) simpleDefinitions[this.nInitialSimpleDefinition + 2], false);
}

public boolean existsTipoInstalacion() {
    try {return (getTipoInstalacion() != null);}
    catch (InvalidRequest ex) {return (false);}
}

public String getInstalacion() throws InvalidRequest {
    return (String) readFieldValue((ExchangeVariable_String) simpleDefinitions[this.nInitialSimpleDefinition + 3], false);
}

public boolean existsInstalacion() {
    try {return (getInstalacion() != null);}
    catch (InvalidRequest ex) {return (false);}
}

public String getGrupo() throws InvalidRequest {
    return (String) readFieldValue((ExchangeVariable_String) simpleDefinitions[this.nInitialSimpleDefinition + 4], false);
}

public boolean existsGrupo() {
    try {return (getGrupo() != null);}
    catch (InvalidRequest ex) {return (false);}
}

public String getOrigen() throws InvalidRequest {
    return (String) readFieldValue((ExchangeVariable_String) simpleDefinitions[this.nInitialSimpleDefinition + 5], false);
}

public boolean existsOrigen() {
    try {return (getOrigen() != null);}
    catch (InvalidRequest ex) {return (false);}
}

public String getFechaInicioUTC() throws InvalidRequest {
    return (String) readFieldValue((ExchangeVariable_String) simpleDefinitions[this.nInitialSimpleDefinition + 6], false);
}

public boolean existsFechaInicioUTC() {
    try {return (getFechaInicioUTC() != null);}
    catch (InvalidRequest ex) {return (false);}
}

public String getFechaFinUTC() throws InvalidRequest {
    return (String) readFieldValue((ExchangeVariable_String) simpleDefinitions[this.nInitialSimpleDefinition + 7], false);
}

public boolean existsFechaFinUTC() {
    try {return (getFechaFinUTC() != null);}
    catch (InvalidRequest ex) {return (false);}
}

/**
 * The result is cast to Boolean and unboxed, so this getter returns a primitive and never hands
 * null to its caller.
 */
public boolean getValidado() throws InvalidRequest {
    return (Boolean) readFieldValue((ExchangeVariable_Boolean) simpleDefinitions[this.nInitialSimpleDefinition + 8], true);
}

public boolean existsValidado() {
    // Primitive fields have no null to test, so presence means only that the getter finished
    // without InvalidRequest; the value read is discarded.
    try {getValidado();return (true);}
        catch (InvalidRequest ex) {return (false);}
}

public int getEstado() throws InvalidRequest {
    return (Integer) readFieldValue((ExchangeVariable_Int) simpleDefinitions[this.nInitialSimpleDefinition + 9], true);
}

public boolean existsEstado() {
    try {getEstado();return (true);}
        catch (InvalidRequest ex) {return (false);}
}

public boolean getIndicativoIAE() throws InvalidRequest {
    return (Boolean) readFieldValue((ExchangeVariable_Boolean) simpleDefinitions[this.nInitialSimpleDefinition + 10], true);
}

public boolean existsIndicativoIAE() {
    try {getIndicativoIAE();return (true);}
        catch (InvalidRequest ex) {return (false);}
}

public boolean getCaracterizada() throws InvalidRequest {
    return (Boolean) readFieldValue((ExchangeVariable_Boolean) simpleDefinitions[this.nInitialSimpleDefinition + 11], true);
}

public boolean existsCaracterizada() {
    try {getCaracterizada();return (true);}
    catch (InvalidRequest ex) {return (false);}
}

/**
 * The energy fields at offsets 12, 13, 14 and 16 are read as Double and unboxed to double.
 */
public double getEnergiaProducible() throws InvalidRequest {
    return (Double) readFieldValue((ExchangeVariable_Double) simpleDefinitions[this.nInitialSimpleDefinition + 12], true);
}

public boolean existsEnergiaProducible() {
    try {getEnergiaProducible();return (true);}
        catch (InvalidRequest ex) {return (false);}
}

public double getEnergiaProducida() throws InvalidRequest {
    return (Double) readFieldValue((ExchangeVariable_Double) simpleDefinitions[this.nInitialSimpleDefinition + 13], true);
}

public boolean existsEnergiaProducida() {
    try {getEnergiaProducida();return (true);}
        catch (InvalidRequest ex) {return (false);}
}

public double getEnergiaPerdida() throws InvalidRequest {
    return (Double) readFieldValue((ExchangeVariable_Double) simpleDefinitions[this.nInitialSimpleDefinition + 14], true);
}

public boolean existsEnergiaPerdida() {
    try {getEnergiaPerdida();return (true);}
        catch (InvalidRequest ex) {return (false);}
}

/**
 * horasFuncionamientoOk, at offset 15, is the only long field; it sits between the double fields.
 */
public long getHorasFuncionamientoOk() throws InvalidRequest {
    return (Long) readFieldValue((ExchangeVariable_Long) simpleDefinitions[this.nInitialSimpleDefinition + 15], true);
}

public boolean existsHorasFuncionamientoOk() {
    try {getHorasFuncionamientoOk();return (true);}
        catch (InvalidRequest ex) {return (false);}
}

public double getEnergiaNoProducida() throws InvalidRequest {
    return (Double) readFieldValue((ExchangeVariable_Double) simpleDefinitions[this.nInitialSimpleDefinition + 16], true);
}

public boolean existsEnergiaNoProducida() {
    try {getEnergiaNoProducida();return (true);}
        catch (InvalidRequest ex) {return (false);}
}

public String getCausa() throws InvalidRequest {
    return (String) readFieldValue((ExchangeVariable_String) simpleDefinitions[this.nInitialSimpleDefinition + 17], false);
}

public boolean existsCausa() {
    try {return (getCausa() != null);}
    catch (InvalidRequest ex) {return (false);}
}

public String getClasificacionTipo() throws InvalidRequest {
    return (String) readFieldValue((ExchangeVariable_String) simpleDefinitions[this.nInitialSimpleDefinition + 18], false);
}

public boolean existsClasificacionTipo() {
    try {return (getClasificacionTipo() != null);}
    catch (InvalidRequest ex) {return (false);}
}

public String getClasificacionSubtipo() throws InvalidRequest {
    return (String) readFieldValue((ExchangeVariable_String) simpleDefinitions[this.nInitialSimpleDefinition + 19], false);
}

public boolean existsClasificacionSubtipo() {
    try {return (getClasificacionSubtipo() != null);}
    catch (InvalidRequest ex) {return (false);}
}

public String getObservaciones() throws InvalidRequest {
    return (String) readFieldValue((ExchangeVariable_String) simpleDefinitions[this.nInitialSimpleDefinition + 20], false);
}

public boolean existsObservaciones() {
    try {return (getObservaciones() != null);}
    catch (InvalidRequest ex) {return (false);}
}
}

/**
 * Uses this class's own simple base, where cod_entidad sits at offset 0, not the separate private
 * base inside the nested Indisponibilidad.
 */
public String getCodEntidad() throws InvalidRequest {
    return (String) readFieldValue((ExchangeVariable_String) simpleDefinitions[this.nInitialSimpleDefinition + 0], false);
}

public boolean existsCodEntidad() {
    try {return (getCodEntidad() != null);}
    catch (InvalidRequest ex) {return (false);}
}
}
}
