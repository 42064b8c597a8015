package com.cydenex.ocen.operacion.servlets;

import com.cydenex.ocen.bdi.comun.domain.CenBdiTimeZoneHelper;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_DateTime;
import isf.servlets.ExchangeVariable_Double;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.Session;
import isf.servlets.StructureArrangerNudeImpl2;

import java.util.Date;

/**
 * Result of the query: id, code and name for three element levels (central, module, group), the
 * calculation period, point count, axis units, the fuel subtype count and the subtype list. Every
 * setter may reject its value with InvalidResult.
 */
public interface ICenOpeCeiCurHorQueryResult extends Result, IValidable {

    /**
     * Especifica el valor de la variable.
     */
    void setLisSub(LisSub lisSub) throws InvalidResult;

    /**
     * Especifica el valor de la variable.
     * @param idCentral
     * ID_SECUENCIAL_ELEMENTOS correspondiente al elemento con COD_TIPO_ELEMENTO igual a OPE_CEI_COD_TIPO_ELEMENTO_NIVEL_1
     */
    void setIdCentral(Long idCentral) throws InvalidResult;

    /**
     * Especifica el valor de la variable.
     * @param codCentral
     * COD_FUNCIONAL correspondiente al elemento con COD_TIPO_ELEMENTO igual a OPE_CEI_COD_TIPO_ELEMENTO_NIVEL_1
     */
    void setCodCentral(String codCentral) throws InvalidResult;

    /**
     * Especifica el valor de la variable.
     * @param nomCentral
     * NOM_FUNCIONAL correspondiente al elemento con COD_TIPO_ELEMENTO igual a OPE_CEI_COD_TIPO_ELEMENTO_NIVEL_1
     */
    void setNomCentral(String nomCentral) throws InvalidResult;

    /**
     * Especifica el valor de la variable.
     * @param idModulo
     * ID_SECUENCIAL_ELEMENTOS correspondiente al elemento con COD_TIPO_ELEMENTO igual a OPE_CEI_COD_TIPO_ELEMENTO_NIVEL_2
     */
    void setIdModulo(Long idModulo) throws InvalidResult;

    /**
     * Especifica el valor de la variable.
     * @param codModulo
     * COD_FUNCIONAL correspondiente al elemento con COD_TIPO_ELEMENTO igual a OPE_CEI_COD_TIPO_ELEMENTO_NIVEL_2
     */
    void setCodModulo(String codModulo) throws InvalidResult;

    /**
     * Especifica el valor de la variable.
     * @param nomModulo
     * NOM_FUNCIONAL correspondiente al elemento con COD_TIPO_ELEMENTO igual a OPE_CEI_COD_TIPO_ELEMENTO_NIVEL_2
     */
    void setNomModulo(String nomModulo) throws InvalidResult;

    /**
     * Especifica el valor de la variable.
     * @param idGrupo
     * ID_SECUENCIAL_ELEMENTOS correspondiente al elemento con COD_TIPO_ELEMENTO igual a OPE_CEI_COD_TIPO_ELEMENTO_NIVEL_3
     */
    void setIdGrupo(Long idGrupo) throws InvalidResult;

    /**
     * Especifica el valor de la variable.
     * @param codGrupo
     * COD_FUNCIONAL correspondiente al elemento con COD_TIPO_ELEMENTO igual a OPE_CEI_COD_TIPO_ELEMENTO_NIVEL_3
     */
    void setCodGrupo(String codGrupo) throws InvalidResult;

    /**
     * Especifica el valor de la variable.
     * @param nomGrupo
     * NOM_FUNCIONAL correspondiente al elemento con COD_TIPO_ELEMENTO igual a OPE_CEI_COD_TIPO_ELEMENTO_NIVEL_3
     */
    void setNomGrupo(String nomGrupo) throws InvalidResult;

    /**
     * Especifica el valor de la variable.
     * @param fecIniPerTs
     * Fecha de inicio para el cálculo obtenido
     */
    void setFecIniPerTs(Date fecIniPerTs) throws InvalidResult;

    /**
     * Especifica el valor de la variable.
     * @param fecFinPerTs
     * Fecha de fin para el cálculo obtenido
     */
    void setFecFinPerTs(Date fecFinPerTs) throws InvalidResult;

    /**
     * Especifica el valor de la variable.
     */
    void setNumPuntos(Long numPuntos) throws InvalidResult;

    /**
     * Especifica el valor de la variable.
     */
    void setArvUnidadX(String arvUnidadX) throws InvalidResult;

    /**
     * Especifica el valor de la variable.
     */
    void setArvUnidadY(String arvUnidadY) throws InvalidResult;

    /**
     * Especifica el valor de la variable.
     * @param numSubComb
     * Cantidad de subtipos de combustibles de la lista lis_sub
     */
    void setNumSubComb(Long numSubComb) throws InvalidResult;

    /**
     * Builds the "CenOpeCeiCurHorQuery" exchange structure. Its setters match the interface one
     * for one, but the class does not declare that interface, so a changed signature must be
     * copied by hand on both sides.
     */
    class __CenOpeCeiCurHorQuery__ extends ExchangeStructure3 {
    /**
     * This constructor only registers definitions and installs no arranger. Only the public no-arg
     * constructor adds one, so a subclass calling this directly gets none.
     */
    protected __CenOpeCeiCurHorQuery__(String strName, boolean bRepeatable, boolean bMandatory) {
        super(strName, bRepeatable, bMandatory);
        // Each setter reaches its field by position in this array: id_central is 0, and so on up
        // to num_sub_comb at 14. Inserting, removing or reordering an entry shifts every later
        // index, and the setters then write to the wrong field.
        ExchangeVariable[] simpleDefinitions = { 
                new ExchangeVariable_Long("id_central", "ID_SECUENCIAL_ELEMENTOS correspondiente al elemento con COD_TIPO_ELEMENTO igual a OPE_CEI_COD_TIPO_ELEMENTO_NIVEL_1", true), 
                new ExchangeVariable_String("cod_central", "COD_FUNCIONAL correspondiente al elemento con COD_TIPO_ELEMENTO igual a OPE_CEI_COD_TIPO_ELEMENTO_NIVEL_1", true), 
                new ExchangeVariable_String("nom_central", "NOM_FUNCIONAL correspondiente al elemento con COD_TIPO_ELEMENTO igual a OPE_CEI_COD_TIPO_ELEMENTO_NIVEL_1", true), 
                new ExchangeVariable_Long("id_modulo", "ID_SECUENCIAL_ELEMENTOS correspondiente al elemento con COD_TIPO_ELEMENTO igual a OPE_CEI_COD_TIPO_ELEMENTO_NIVEL_2"), 
                new ExchangeVariable_String("cod_modulo", "COD_FUNCIONAL correspondiente al elemento con COD_TIPO_ELEMENTO igual a OPE_CEI_COD_TIPO_ELEMENTO_NIVEL_2"), 
                new ExchangeVariable_String("nom_modulo", "NOM_FUNCIONAL correspondiente al elemento con COD_TIPO_ELEMENTO igual a OPE_CEI_COD_TIPO_ELEMENTO_NIVEL_2"), 
                new ExchangeVariable_Long("id_grupo", "ID_SECUENCIAL_ELEMENTOS correspondiente al elemento con COD_TIPO_ELEMENTO igual a OPE_CEI_COD_TIPO_ELEMENTO_NIVEL_3", true), 
                new ExchangeVariable_String("cod_grupo", "COD_FUNCIONAL correspondiente al elemento con COD_TIPO_ELEMENTO igual a OPE_CEI_COD_TIPO_ELEMENTO_NIVEL_3", true), 
                new ExchangeVariable_String("nom_grupo", "NOM_FUNCIONAL correspondiente al elemento con COD_TIPO_ELEMENTO igual a OPE_CEI_COD_TIPO_ELEMENTO_NIVEL_3", true), 
                new ExchangeVariable_DateTime("fec_ini_per_ts", "Fecha de inicio para el cálculo obtenido", true), 
                new ExchangeVariable_DateTime("fec_fin_per_ts", "Fecha de fin para el cálculo obtenido", true), 
                new ExchangeVariable_Long("num_puntos", "", true), 
                new ExchangeVariable_String("arv_unidad_x", ""), 
                new ExchangeVariable_String("arv_unidad_y", ""), 
                new ExchangeVariable_Long("num_sub_comb", "Cantidad de subtipos de combustibles de la lista lis_sub", true)        
        };
        // The returned value is kept as the base offset of these definitions, and the setters add
        // their fixed position to it. For example, setFecIniPerTs writes slot base + 9.
        nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
        // lis_sub is the only complex child, so setLisSub uses complex offset + 0.
        ExchangeStructure[] complexDefinitions = { 
                new LisSub()        
        };
        nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
    }
    private int nInitialSimpleDefinition;
    private int nInitialComplexDefinition;
    /**
     * Name "CenOpeCeiCurHorQuery", neither repeatable nor mandatory. The arranger is installed
     * only after this(...) has appended all definitions.
     */
    public __CenOpeCeiCurHorQuery__() {
        this("CenOpeCeiCurHorQuery", false, false);
        writeArranger(new StructureArrangerNudeImpl2(this));
    }
    /**
     * Static, so every instance of this class shares one session. The date setters read the user
     * id from the session written on their own instance.
     */
    static Session SESSION = new Session() {
        protected Session initialValue() {
            return new Session();
        }
    };
    private Session session;
    /**
     * Keeps the session on this instance and also assigns the static field, so a call on any
     * instance replaces the session seen through SESSION.
     */
    void writeSession(Session session) {
        this.session = session;
        this.SESSION = session;
    }
    Session readSession() {
        return this.session != null ? this.session : this.SESSION;
    }
    /**
     * Especifica el valor de la variable.
     */
    public void setLisSub(LisSub myLisSub) throws InvalidResult {
        // Writes the single lis_sub instance and replaces any earlier one. The structure is then
        // updated from the definition at the same complex offset.
        readFinalStructureForWrite(nInitialComplexDefinition + 0).writeOnlyInstance(myLisSub);
        updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
    }
    /**
     * Especifica el valor de la variable.
     * @param idCentral
     * ID_SECUENCIAL_ELEMENTOS correspondiente al elemento con COD_TIPO_ELEMENTO igual a OPE_CEI_COD_TIPO_ELEMENTO_NIVEL_1
     */
    public void setIdCentral(Long myIdCentral) throws InvalidResult {
        // Each simple setter follows the same two steps: write the value into its slot, then
        // update the structure from the definition in that same slot. Both steps must use the same
        // index.
        writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], myIdCentral);
        updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
    }
    /**
     * Especifica el valor de la variable.
     * @param codCentral
     * COD_FUNCIONAL correspondiente al elemento con COD_TIPO_ELEMENTO igual a OPE_CEI_COD_TIPO_ELEMENTO_NIVEL_1
     */
    public void setCodCentral(String myCodCentral) throws InvalidResult {
        writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1], myCodCentral);
        updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
    }
    /**
     * Especifica el valor de la variable.
     * @param nomCentral
     * NOM_FUNCIONAL correspondiente al elemento con COD_TIPO_ELEMENTO igual a OPE_CEI_COD_TIPO_ELEMENTO_NIVEL_1
     */
    public void setNomCentral(String myNomCentral) throws InvalidResult {
        writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 2], myNomCentral);
        updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 2]);
    }
    /**
     * Especifica el valor de la variable.
     * @param idModulo
     * ID_SECUENCIAL_ELEMENTOS correspondiente al elemento con COD_TIPO_ELEMENTO igual a OPE_CEI_COD_TIPO_ELEMENTO_NIVEL_2
     */
    public void setIdModulo(Long myIdModulo) throws InvalidResult {
        writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 3], myIdModulo);
        updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 3]);
    }
    /**
     * Especifica el valor de la variable.
     * @param codModulo
     * COD_FUNCIONAL correspondiente al elemento con COD_TIPO_ELEMENTO igual a OPE_CEI_COD_TIPO_ELEMENTO_NIVEL_2
     */
    public void setCodModulo(String myCodModulo) throws InvalidResult {
        writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 4], myCodModulo);
        updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 4]);
    }
    /**
     * Especifica el valor de la variable.
     * @param nomModulo
     * NOM_FUNCIONAL correspondiente al elemento con COD_TIPO_ELEMENTO igual a OPE_CEI_COD_TIPO_ELEMENTO_NIVEL_2
     */
    public void setNomModulo(String myNomModulo) throws InvalidResult {
        writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 5], myNomModulo);
        updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 5]);
    }
    /**
     * Especifica el valor de la variable.
     * @param idGrupo
     * ID_SECUENCIAL_ELEMENTOS correspondiente al elemento con COD_TIPO_ELEMENTO igual a OPE_CEI_COD_TIPO_ELEMENTO_NIVEL_3
     */
    public void setIdGrupo(Long myIdGrupo) throws InvalidResult {
        writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 6], myIdGrupo);
        updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 6]);
    }
    /**
     * Especifica el valor de la variable.
     * @param codGrupo
     * COD_FUNCIONAL correspondiente al elemento con COD_TIPO_ELEMENTO igual a OPE_CEI_COD_TIPO_ELEMENTO_NIVEL_3
     */
    public void setCodGrupo(String myCodGrupo) throws InvalidResult {
        writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 7], myCodGrupo);
        updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 7]);
    }
    /**
     * Especifica el valor de la variable.
     * @param nomGrupo
     * NOM_FUNCIONAL correspondiente al elemento con COD_TIPO_ELEMENTO igual a OPE_CEI_COD_TIPO_ELEMENTO_NIVEL_3
     */
    public void setNomGrupo(String myNomGrupo) throws InvalidResult {
        writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 8], myNomGrupo);
        updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 8]);
    }
    /**
     * Especifica el valor de la variable.
     * @param fecIniPerTs
     * Fecha de inicio para el cálculo obtenido
     */
    public void setFecIniPerTs(Date myFecIniPerTs) throws InvalidResult {
		// The date is converted for the session user before it is stored. The session must
		// therefore hold a user when this is called. A date that is already converted would be
		// converted a second time.
		myFecIniPerTs = CenBdiTimeZoneHelper.getInstance().convertToClientDate(myFecIniPerTs,
						readSession().getUser().getId());
        writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 9], myFecIniPerTs);
        updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 9]);
    }
    /**
     * Especifica el valor de la variable.
     * @param fecFinPerTs
     * Fecha de fin para el cálculo obtenido
     */
    public void setFecFinPerTs(Date myFecFinPerTs) throws InvalidResult {
		// Same conversion as the start date, so both ends of the period are stored in the same
		// client time.
		myFecFinPerTs = CenBdiTimeZoneHelper.getInstance().convertToClientDate(myFecFinPerTs,
						readSession().getUser().getId());
        writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 10], myFecFinPerTs);
        updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 10]);
    }
    /**
     * Especifica el valor de la variable.
     */
    public void setNumPuntos(Long myNumPuntos) throws InvalidResult {
        writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 11], myNumPuntos);
        updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 11]);
    }
    /**
     * Especifica el valor de la variable.
     */
    public void setArvUnidadX(String myArvUnidadX) throws InvalidResult {
        writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 12], myArvUnidadX);
        updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 12]);
    }
    /**
     * Especifica el valor de la variable.
     */
    public void setArvUnidadY(String myArvUnidadY) throws InvalidResult {
        writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 13], myArvUnidadY);
        updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 13]);
    }
    /**
     * Especifica el valor de la variable.
     * @param numSubComb
     * Cantidad de subtipos de combustibles de la lista lis_sub
     */
    public void setNumSubComb(Long myNumSubComb) throws InvalidResult {
        // This count is stored exactly as given and is not taken from the number of sub entries
        // added to lis_sub. The caller must keep the two consistent.
        writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 14], myNumSubComb);
        updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 14]);
    }
}
    /**
     * The "lis_sub" container. Its only child definition is the repeatable sub, at complex offset
     * + 0.
     */
    class LisSub extends ExchangeStructure3 {
    protected LisSub(String strName, boolean bRepeatable, boolean bMandatory) {
        super(strName, bRepeatable, bMandatory);
        ExchangeStructure[] complexDefinitions = { 
                new Sub()        
        };
        nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
    }
    private int nInitialComplexDefinition;
    public LisSub() {
        this("lis_sub", false, false);
        writeArranger(new StructureArrangerNudeImpl2(this));
    }
    /**
     * Adds one more sub instance each call. Adding the same subtype twice gives two entries.
     */
    public void addSub(Sub mySub) throws InvalidResult {
        readFinalStructureForWrite(nInitialComplexDefinition + 0).addInstance(mySub);
        updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
    }
    /**
     * Removes the sub instance at position n, and the structure is then updated from the sub
     * definition.
     */
    public void removeSub(int n) throws InvalidResult {
        readFinalStructureForWrite(nInitialComplexDefinition + 0).removeInstance(n);
        updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
    }
/**
 * One fuel subtype: parameter id, code, mix percentage and two coefficient groups, calor and
 * consumo.
 */
public static class Sub extends ExchangeStructure3 {
    protected Sub(String strName, boolean bRepeatable, boolean bMandatory) {
        super(strName, bRepeatable, bMandatory);
        // Positions used by the setters: id_par_con 0, cod_par_gen 1, p_mix 2.
        ExchangeVariable[] simpleDefinitions = { 
                new ExchangeVariable_Long("id_par_con", "Identificador del parámetro de Configuración correspondiente al subtipo de combustible", true), 
                new ExchangeVariable_String("cod_par_gen", "Código o descripción corta del subtipo de combustible", true), 
                new ExchangeVariable_Double("p_mix", "Porcentaje asociado el subtipo de combustible dentro del Mix utilizado para el período")        
        };
        nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
        // Calor is at complex offset + 0 and Consumo at + 1, matching setCalor and setConsumo.
        ExchangeStructure[] complexDefinitions = { 
                new Calor(), 
                new Consumo()        
        };
        nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
    }
    private int nInitialSimpleDefinition;
    private int nInitialComplexDefinition;
    public Sub() {
        // This is the only structure here built as repeatable (true), which is why LisSub offers
        // add and remove instead of a single setter.
        this("sub", true, false);
        writeArranger(new StructureArrangerNudeImpl2(this));
    }
    /**
     * Replaces the single calor instance. The same applies to setConsumo.
     */
    public void setCalor(Calor myCalor) throws InvalidResult {
        readFinalStructureForWrite(nInitialComplexDefinition + 0).writeOnlyInstance(myCalor);
        updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
    }
    public void setConsumo(Consumo myConsumo) throws InvalidResult {
        readFinalStructureForWrite(nInitialComplexDefinition + 1).writeOnlyInstance(myConsumo);
        updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 1]);
    }
    /**
     * Especifica el valor de la variable.
     * @param idParCon
     * Identificador del parámetro de Configuración correspondiente al subtipo de combustible
     */
    public void setIdParCon(Long myIdParCon) throws InvalidResult {
        writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], myIdParCon);
        updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
    }
    /**
     * Especifica el valor de la variable.
     * @param codParGen
     * Código o descripción corta del subtipo de combustible
     */
    public void setCodParGen(String myCodParGen) throws InvalidResult {
        writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1], myCodParGen);
        updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
    }
    /**
     * Especifica el valor de la variable.
     * @param pMix
     * Porcentaje asociado el subtipo de combustible dentro del Mix utilizado para el período
     */
    public void setPMix(Double myPMix) throws InvalidResult {
        writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 2], myPMix);
        updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 2]);
    }
/**
 * The heat coefficients, grouped as a reference curve (coe_ref) and an operating curve (coe_fun).
 */
public static class Calor extends ExchangeStructure3 {
    protected Calor(String strName, boolean bRepeatable, boolean bMandatory) {
        super(strName, bRepeatable, bMandatory);
        // Inside Calor, these names resolve to Calor.CoeRef and Calor.CoeFun, not to the classes
        // with the same names nested in Consumo.
        ExchangeStructure[] complexDefinitions = { 
                new CoeRef(), 
                new CoeFun()        
        };
        nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
    }
    private int nInitialComplexDefinition;
    public Calor() {
        this("calor", false, false);
        writeArranger(new StructureArrangerNudeImpl2(this));
    }
    /**
     * The parameter type is Calor.CoeRef. Code outside must qualify the name, and a Consumo.CoeRef
     * is not accepted.
     */
    public void setCoeRef(CoeRef myCoeRef) throws InvalidResult {
        readFinalStructureForWrite(nInitialComplexDefinition + 0).writeOnlyInstance(myCoeRef);
        updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
    }
    public void setCoeFun(CoeFun myCoeFun) throws InvalidResult {
        readFinalStructureForWrite(nInitialComplexDefinition + 1).writeOnlyInstance(myCoeFun);
        updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 1]);
    }
/**
 * Uses the tag "coe_ref", the same tag as Consumo.CoeRef. Only the enclosing calor or consumo
 * element tells the two apart.
 */
public static class CoeRef extends ExchangeStructure3 {
    protected CoeRef(String strName, boolean bRepeatable, boolean bMandatory) {
        super(strName, bRepeatable, bMandatory);
        // Positions a = 0, b = 1, c = 2, used by setA, setB and setC. The same layout is repeated
        // in the other three coefficient classes.
        ExchangeVariable[] simpleDefinitions = { 
                new ExchangeVariable_Double("a", "Coeficiente A de la Curva de Referencia de Calor"), 
                new ExchangeVariable_Double("b", "Coeficiente B de la Curva de Referencia de Calor"), 
                new ExchangeVariable_Double("c", "Coeficiente C de la Curva de Referencia de Calor")        
        };
        nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
    }
    private int nInitialSimpleDefinition;
    public CoeRef() {
        this("coe_ref", false, false);
        writeArranger(new StructureArrangerNudeImpl2(this));
    }
    /**
     * Especifica el valor de la variable.
     * @param a
     * Coeficiente A de la Curva de Referencia de Calor
     */
    public void setA(Double myA) throws InvalidResult {
        writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], myA);
        updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
    }
    /**
     * Especifica el valor de la variable.
     * @param b
     * Coeficiente B de la Curva de Referencia de Calor
     */
    public void setB(Double myB) throws InvalidResult {
        writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1], myB);
        updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
    }
    /**
     * Especifica el valor de la variable.
     * @param c
     * Coeficiente C de la Curva de Referencia de Calor
     */
    public void setC(Double myC) throws InvalidResult {
        writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 2], myC);
        updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 2]);
    }
}
/**
 * Calor's operating curve. It is built the same way as Calor.CoeRef but has its own descriptions.
 */
public static class CoeFun extends ExchangeStructure3 {
    protected CoeFun(String strName, boolean bRepeatable, boolean bMandatory) {
        super(strName, bRepeatable, bMandatory);
        ExchangeVariable[] simpleDefinitions = { 
                new ExchangeVariable_Double("a", "Coeficiente A de la Curva de Funcionamiento de Calor"), 
                new ExchangeVariable_Double("b", "Coeficiente B de la Curva de Funcionamiento de Calor"), 
                new ExchangeVariable_Double("c", "Coeficiente C de la Curva de Funcionamiento de Calor")        
        };
        nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
    }
    private int nInitialSimpleDefinition;
    public CoeFun() {
        this("coe_fun", false, false);
        writeArranger(new StructureArrangerNudeImpl2(this));
    }
    /**
     * Especifica el valor de la variable.
     * @param a
     * Coeficiente A de la Curva de Funcionamiento de Calor
     */
    public void setA(Double myA) throws InvalidResult {
        writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], myA);
        updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
    }
    /**
     * Especifica el valor de la variable.
     * @param b
     * Coeficiente B de la Curva de Funcionamiento de Calor
     */
    public void setB(Double myB) throws InvalidResult {
        writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1], myB);
        updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
    }
    /**
     * Especifica el valor de la variable.
     * @param c
     * Coeficiente C de la Curva de Funcionamiento de Calor
     */
    public void setC(Double myC) throws InvalidResult {
        writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 2], myC);
        updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 2]);
    }
}
}
/**
 * The consumption coefficients. Same shape as Calor, with its own nested coefficient classes.
 */
public static class Consumo extends ExchangeStructure3 {
    protected Consumo(String strName, boolean bRepeatable, boolean bMandatory) {
        super(strName, bRepeatable, bMandatory);
        // Inside Consumo, these names resolve to Consumo.CoeRef and Consumo.CoeFun. Moving either
        // class out of Consumo would change which class these constructors create.
        ExchangeStructure[] complexDefinitions = { 
                new CoeRef(), 
                new CoeFun()        
        };
        nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
    }
    private int nInitialComplexDefinition;
    public Consumo() {
        this("consumo", false, false);
        writeArranger(new StructureArrangerNudeImpl2(this));
    }
    /**
     * Accepts only Consumo.CoeRef, so calor and consumo coefficients cannot be swapped without a
     * compile error.
     */
    public void setCoeRef(CoeRef myCoeRef) throws InvalidResult {
        readFinalStructureForWrite(nInitialComplexDefinition + 0).writeOnlyInstance(myCoeRef);
        updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
    }
    public void setCoeFun(CoeFun myCoeFun) throws InvalidResult {
        readFinalStructureForWrite(nInitialComplexDefinition + 1).writeOnlyInstance(myCoeFun);
        updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 1]);
    }
/**
 * Tag "coe_ref", identical to Calor.CoeRef. Only the descriptions differ.
 */
public static class CoeRef extends ExchangeStructure3 {
    protected CoeRef(String strName, boolean bRepeatable, boolean bMandatory) {
        super(strName, bRepeatable, bMandatory);
        ExchangeVariable[] simpleDefinitions = { 
                new ExchangeVariable_Double("a", "Coeficiente A de la Curva de Referencia de Consumo"), 
                new ExchangeVariable_Double("b", "Coeficiente B de la Curva de Referencia de Consumo"), 
                new ExchangeVariable_Double("c", "Coeficiente C de la Curva de Referencia de Consumo")        
        };
        nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
    }
    private int nInitialSimpleDefinition;
    public CoeRef() {
        this("coe_ref", false, false);
        writeArranger(new StructureArrangerNudeImpl2(this));
    }
    /**
     * Especifica el valor de la variable.
     * @param a
     * Coeficiente A de la Curva de Referencia de Consumo
     */
    public void setA(Double myA) throws InvalidResult {
        writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], myA);
        updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
    }
    /**
     * Especifica el valor de la variable.
     * @param b
     * Coeficiente B de la Curva de Referencia de Consumo
     */
    public void setB(Double myB) throws InvalidResult {
        writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1], myB);
        updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
    }
    /**
     * Especifica el valor de la variable.
     * @param c
     * Coeficiente C de la Curva de Referencia de Consumo
     */
    public void setC(Double myC) throws InvalidResult {
        writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 2], myC);
        updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 2]);
    }
}
/**
 * Consumo's operating curve, with the same a, b, c slots at offset + 0, + 1 and + 2.
 */
public static class CoeFun extends ExchangeStructure3 {
    protected CoeFun(String strName, boolean bRepeatable, boolean bMandatory) {
        super(strName, bRepeatable, bMandatory);
        ExchangeVariable[] simpleDefinitions = { 
                new ExchangeVariable_Double("a", "Coeficiente A de la Curva de Funcionamiento de Consumo"), 
                new ExchangeVariable_Double("b", "Coeficiente B de la Curva de Funcionamiento de Consumo"), 
                new ExchangeVariable_Double("c", "Coeficiente C de la Curva de Funcionamiento de Consumo")        
        };
        nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
    }
    private int nInitialSimpleDefinition;
    public CoeFun() {
        this("coe_fun", false, false);
        writeArranger(new StructureArrangerNudeImpl2(this));
    }
    /**
     * Especifica el valor de la variable.
     * @param a
     * Coeficiente A de la Curva de Funcionamiento de Consumo
     */
    public void setA(Double myA) throws InvalidResult {
        writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], myA);
        updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
    }
    /**
     * Especifica el valor de la variable.
     * @param b
     * Coeficiente B de la Curva de Funcionamiento de Consumo
     */
    public void setB(Double myB) throws InvalidResult {
        writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1], myB);
        updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
    }
    /**
     * Especifica el valor de la variable.
     * @param c
     * Coeficiente C de la Curva de Funcionamiento de Consumo
     */
    public void setC(Double myC) throws InvalidResult {
        writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 2], myC);
        updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 2]);
    }
}
}
}
}
}
