/*
 * Describes the shape of an incoming request as a tree of exchange structures, with typed getters
 * that read values out of it. The root structure registers five child structures in a fixed order.
 * Data holds eight named variables. Each of the other four children wraps one repeatable entry
 * type: a characteristic code with two Long values, or a mail recipient's identifiers. Every
 * constructor stores the index returned when its definitions are appended. Every getter reads at
 * that index plus a fixed offset, so the offsets depend on the order of the definition arrays.
 */
package com.cydenex.ocen.sap.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.StructureArrangerNudeImpl;

/**
 * The getters declared here have the same names and return types as those of the nested root
 * structure below. That structure reads each child at its own offset.
 */
public interface ICenSapInsertS6ConfigRequest  extends Request,IValidable {

      public Data getData() throws InvalidRequest;
      public CharacteristicControlView getCharacteristicControlView() throws InvalidRequest;
      public CharacteristicVerification getCharacteristicVerification() throws InvalidRequest;
      public CharacteristicNothing getCharacteristicNothing() throws InvalidRequest;
      public DestinataryMail getDestinataryMail() throws InvalidRequest;

      
	// We use this structure to have a dummy 'child'
    // and thus be able to hook complex definitions to it
    public static class __CenSapInsertS6Config__ extends ExchangeStructure {

        /**
         * Index where the five child definitions start. The getters add 0 to 4 to it, in the same
         * order as the array built in the constructor.
         */
        private int nInitialComplexDefinition;

        protected __CenSapInsertS6Config__(String strName, boolean bRepeatable, boolean bMandatory) {
            super(strName, bMandatory, bRepeatable);
            // Array order fixes each child's offset: Data 0, CharacteristicControlView 1,
            // CharacteristicVerification 2, CharacteristicNothing 3, DestinataryMail 4. Inserting
            // or reordering an entry shifts every later getter, so their casts no longer match the
            // child they read.
            ExchangeStructure[] definitions = {
                new Data(),
                new CharacteristicControlView(),
                new CharacteristicVerification(),
                new CharacteristicNothing(),
                new DestinataryMail()
                };
            nInitialComplexDefinition = appendComplexDefinitions(definitions);
        }

        /**
         * The arranger is attached only here, after the delegated constructor has appended the
         * definitions. The protected constructor leaves that step to whoever calls it, and every
         * other no-argument constructor below follows the same order.
         */
        public __CenSapInsertS6Config__() {
            this("CenSapInsertS6Config", false, false);
         	super.writeArranger(new StructureArrangerNudeImpl(this));
        }

        /**
         * Reads instance 0 of the child at offset 0, because each of the five children is built
         * with bRepeatable false. The four getters below follow the same pattern with offsets 1 to
         * 4.
         */
        public Data getData() throws InvalidRequest {
            return (Data) readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0);
        }

        public CharacteristicControlView getCharacteristicControlView() throws InvalidRequest {
            return (CharacteristicControlView) readFinalStructureForRead(nInitialComplexDefinition + 1).readInstance(0);
        }

        public CharacteristicVerification getCharacteristicVerification() throws InvalidRequest {
            return (CharacteristicVerification) readFinalStructureForRead(nInitialComplexDefinition + 2).readInstance(0);
        }

        public CharacteristicNothing getCharacteristicNothing() throws InvalidRequest {
            return (CharacteristicNothing) readFinalStructureForRead(nInitialComplexDefinition + 3).readInstance(0);
        }

        public DestinataryMail getDestinataryMail() throws InvalidRequest {
            return (DestinataryMail) readFinalStructureForRead(nInitialComplexDefinition + 4).readInstance(0);
        }

    }
        
    public static class Data extends ExchangeStructure {

        /**
         * Start index of the eight variables. The getters read simpleDefinitions at this index
         * plus 0 to 7, in the order of the array below.
         */
        private int nInitialSimpleDefinition;

        protected Data(String strName, boolean bRepeatable, boolean bMandatory) {
            super(strName, bMandatory, bRepeatable);
            // Each type here must match the cast in its getter. For example, offset 3 is
            // optimist_lock, a Long, and getOptimistLock casts to Long. Changing a variable's type
            // without changing its getter breaks the cast.
            ExchangeVariable[] definitions = {
                new ExchangeVariable_Long("id_secuencial_elementos", "", true),
                new ExchangeVariable_String("name", "", true),
                new ExchangeVariable_String("cod_tipo_informe", "", true),
                new ExchangeVariable_Long("optimist_lock", "", true),
                new ExchangeVariable_String("description", "Descripcion sintetica", true),
                new ExchangeVariable_Long("logo", "Logo del informe", true),
                new ExchangeVariable_Long("activo", "Indica si es activo o no", true),
                new ExchangeVariable_Long("activo_Pway", "Indica si esta activo el Pway", true)
            };

            // The returned start index is kept rather than assumed to be 0, so the getters stay
            // correct wherever these eight variables land in simpleDefinitions.
            nInitialSimpleDefinition = appendSimpleDefinitions(definitions);
        }

        public Data() {
            this("Data", false, false);
	        super.writeArranger(new StructureArrangerNudeImpl(this));
        }

        /**
         * Worked example: if appendSimpleDefinitions returned 0, this reads simpleDefinitions[0]
         * and getActivoPway reads simpleDefinitions[7]. If it returned 4, they read [4] and [11].
         */
        public Long getIdSecuencialElementos() throws InvalidRequest {
            return (Long) readFieldValue(super.simpleDefinitions[nInitialSimpleDefinition + 0], false);
        }

        public String getName() throws InvalidRequest {
            return (String) readFieldValue(super.simpleDefinitions[nInitialSimpleDefinition + 1], false);
        }

        public String getCodTipoInforme() throws InvalidRequest {
            return (String) readFieldValue(super.simpleDefinitions[nInitialSimpleDefinition + 2], false);
        }

        public Long getOptimistLock() throws InvalidRequest {
            return (Long) readFieldValue(super.simpleDefinitions[nInitialSimpleDefinition + 3], false);
        }

        public String getDescription() throws InvalidRequest {
            return (String) readFieldValue(super.simpleDefinitions[nInitialSimpleDefinition + 4], false);
        }

        public Long getLogo() throws InvalidRequest {
            return (Long) readFieldValue(super.simpleDefinitions[nInitialSimpleDefinition + 5], false);
        }

        public Long getActivo() throws InvalidRequest {
            return (Long) readFieldValue(super.simpleDefinitions[nInitialSimpleDefinition + 6], false);
        }

        public Long getActivoPway() throws InvalidRequest {
            return (Long) readFieldValue(super.simpleDefinitions[nInitialSimpleDefinition + 7], false);
        }

    }
    public static class CharacteristicControlView extends ExchangeStructure {

        /**
         * Index of the single ControlView definition. The count getter and the indexed getter both
         * read it at offset 0.
         */
        private int nInitialComplexDefinition;

        protected CharacteristicControlView(String strName, boolean bRepeatable, boolean bMandatory) {
            super(strName, bMandatory, bRepeatable);
            ExchangeStructure[] definitions = {
                new ControlView()
            };
            // There is only one definition, so any new child added to this array must go after
            // ControlView to keep offset 0 pointing at it.
            nInitialComplexDefinition = appendComplexDefinitions(definitions);
        }

        public CharacteristicControlView() {
            this("characteristic_control_view", false, false);
            super.writeArranger(new StructureArrangerNudeImpl(this));
        }

        /**
         * Returns how many ControlView instances the child holds, read from the same offset-0
         * definition that getControlView indexes into. With a count of 3, indexes 0, 1 and 2
         * address the entries.
         */
        public int getControlViewCount() throws InvalidRequest {
            return readFinalStructureForRead(nInitialComplexDefinition + 0).readInstanceCount();
        }

        /**
         * Unlike the root getters, which always read instance 0, this takes the caller's index
         * because ControlView is built as repeatable.
         */
        public ControlView getControlView(int nIndex) throws InvalidRequest {
            return (ControlView) readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(nIndex);
        }
     /**
      * One repeatable entry holding a characteristic code and two Long values. Verification and
      * Nothing below declare the same three variables in the same order and differ only in their
      * structure name.
      */
     public static class ControlView extends ExchangeStructure {


              private int nInitialSimpleDefinition;
             protected ControlView(String strName, boolean bRepeatable, boolean bMandatory) {
            super(strName, bMandatory, bRepeatable);
            // Order fixes the offsets used by the getters: characteristic_code 0 (String),
            // characteristic_check 1 (Long), generate_alarm 2 (Long).
            ExchangeVariable[] definitions = {
                new ExchangeVariable_String("characteristic_code", ""),
				new ExchangeVariable_Long("characteristic_check", ""),
				new ExchangeVariable_Long("generate_alarm", "")
            };

            nInitialSimpleDefinition = appendSimpleDefinitions(definitions);
        }
               public ControlView() {
            // By the protected constructor's parameter names, this is bRepeatable true and
            // bMandatory true. The superclass receives them in swapped order, as in the other
            // constructors.
            this("control_view", true, true);
	        super.writeArranger(new StructureArrangerNudeImpl(this));
        }
	    public String getCharacteristicCode() throws InvalidRequest {
            return (String) readFieldValue(super.simpleDefinitions[nInitialSimpleDefinition + 0], false);
        }

	    public Long getCharacteristicCheck() throws InvalidRequest {
            return (Long) readFieldValue(super.simpleDefinitions[nInitialSimpleDefinition + 1], false);
        }

	    public Long getGenerateAlarm() throws InvalidRequest {
            return (Long) readFieldValue(super.simpleDefinitions[nInitialSimpleDefinition + 2], false);
        }



     }
    }
    /**
     * Same layout as CharacteristicControlView, under the name characteristic_verification,
     * wrapping repeatable Verification entries at offset 0.
     */
    public static class CharacteristicVerification extends ExchangeStructure {

        private int nInitialComplexDefinition;

        protected CharacteristicVerification(String strName, boolean bRepeatable, boolean bMandatory) {
            super(strName, bMandatory, bRepeatable);
            ExchangeStructure[] definitions = {
                new Verification()
            };
            nInitialComplexDefinition = appendComplexDefinitions(definitions);
        }

        public CharacteristicVerification() {
            this("characteristic_verification", false, false);
            super.writeArranger(new StructureArrangerNudeImpl(this));
        }

        /**
         * Gives the number of Verification entries. Pair it with getVerification, indexing from 0
         * up to this count minus one.
         */
        public int getVerificationCount() throws InvalidRequest {
            return readFinalStructureForRead(nInitialComplexDefinition + 0).readInstanceCount();
        }

        public Verification getVerification(int nIndex) throws InvalidRequest {
            return (Verification) readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(nIndex);
        }
     /**
      * Same three variables and offsets as ControlView. Only the structure name, verification,
      * differs.
      */
     public static class Verification extends ExchangeStructure {


              private int nInitialSimpleDefinition;
             protected Verification(String strName, boolean bRepeatable, boolean bMandatory) {
            super(strName, bMandatory, bRepeatable);
            ExchangeVariable[] definitions = {
                new ExchangeVariable_String("characteristic_code", ""),
				new ExchangeVariable_Long("characteristic_check", ""),
				new ExchangeVariable_Long("generate_alarm", "")
            };

            nInitialSimpleDefinition = appendSimpleDefinitions(definitions);
        }
               public Verification() {
            this("verification", true, true);
	        super.writeArranger(new StructureArrangerNudeImpl(this));
        }
	    public String getCharacteristicCode() throws InvalidRequest {
            return (String) readFieldValue(super.simpleDefinitions[nInitialSimpleDefinition + 0], false);
        }

	    public Long getCharacteristicCheck() throws InvalidRequest {
            return (Long) readFieldValue(super.simpleDefinitions[nInitialSimpleDefinition + 1], false);
        }

	    public Long getGenerateAlarm() throws InvalidRequest {
            return (Long) readFieldValue(super.simpleDefinitions[nInitialSimpleDefinition + 2], false);
        }



     }
    }
    /**
     * Same layout again, under the name characteristic_nothing, wrapping repeatable Nothing
     * entries at offset 0.
     */
    public static class CharacteristicNothing extends ExchangeStructure {

        private int nInitialComplexDefinition;

        protected CharacteristicNothing(String strName, boolean bRepeatable, boolean bMandatory) {
            super(strName, bMandatory, bRepeatable);
            ExchangeStructure[] definitions = {
                new Nothing()
            };
            nInitialComplexDefinition = appendComplexDefinitions(definitions);
        }

        public CharacteristicNothing() {
            this("characteristic_nothing", false, false);
            super.writeArranger(new StructureArrangerNudeImpl(this));
        }

        public int getNothingCount() throws InvalidRequest {
            return readFinalStructureForRead(nInitialComplexDefinition + 0).readInstanceCount();
        }

        public Nothing getNothing(int nIndex) throws InvalidRequest {
            return (Nothing) readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(nIndex);
        }
     /**
      * Same three variables and offsets as ControlView, under the structure name nothing.
      */
     public static class Nothing extends ExchangeStructure {


              private int nInitialSimpleDefinition;
             protected Nothing(String strName, boolean bRepeatable, boolean bMandatory) {
            super(strName, bMandatory, bRepeatable);
            ExchangeVariable[] definitions = {
                new ExchangeVariable_String("characteristic_code", ""),
				new ExchangeVariable_Long("characteristic_check", ""),
				new ExchangeVariable_Long("generate_alarm", "")
            };

            nInitialSimpleDefinition = appendSimpleDefinitions(definitions);
        }
               public Nothing() {
            this("nothing", true, true);
	        super.writeArranger(new StructureArrangerNudeImpl(this));
        }
	    public String getCharacteristicCode() throws InvalidRequest {
            return (String) readFieldValue(super.simpleDefinitions[nInitialSimpleDefinition + 0], false);
        }

	    public Long getCharacteristicCheck() throws InvalidRequest {
            return (Long) readFieldValue(super.simpleDefinitions[nInitialSimpleDefinition + 1], false);
        }

	    public Long getGenerateAlarm() throws InvalidRequest {
            return (Long) readFieldValue(super.simpleDefinitions[nInitialSimpleDefinition + 2], false);
        }



     }
    }
    /**
     * Wraps repeatable Destinatary entries at offset 0. Each entry holds two Long identifiers and
     * one String address.
     */
    public static class DestinataryMail extends ExchangeStructure {

        private int nInitialComplexDefinition;

        protected DestinataryMail(String strName, boolean bRepeatable, boolean bMandatory) {
            super(strName, bMandatory, bRepeatable);
            ExchangeStructure[] definitions = {
                new Destinatary()
            };
            nInitialComplexDefinition = appendComplexDefinitions(definitions);
        }

        public DestinataryMail() {
            this("destinatary_mail", false, false);
            super.writeArranger(new StructureArrangerNudeImpl(this));
        }

        public int getDestinataryCount() throws InvalidRequest {
            return readFinalStructureForRead(nInitialComplexDefinition + 0).readInstanceCount();
        }

        public Destinatary getDestinatary(int nIndex) throws InvalidRequest {
            return (Destinatary) readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(nIndex);
        }
     /**
      * Each getter reads its own field independently, with no check across the three fields, so
      * any combination of them may come back filled or empty.
      */
     public static class Destinatary extends ExchangeStructure {


              private int nInitialSimpleDefinition;
             protected Destinatary(String strName, boolean bRepeatable, boolean bMandatory) {
            super(strName, bMandatory, bRepeatable);
            // Offsets: id_correo_electronico 0 and id_correo_grupo 1 as Long, email 2 as String.
            // Like the characteristic entries, these variables are built without the third
            // constructor argument that Data passes.
            ExchangeVariable[] definitions = {
                new ExchangeVariable_Long("id_correo_electronico", "Si es un usuario, ira relleno este campo"),
				new ExchangeVariable_Long("id_correo_grupo", "Si es un grupo, ira relleno este campo"),
				new ExchangeVariable_String("email", "Si es un usuario externo, ira relleno este campo")
            };

            nInitialSimpleDefinition = appendSimpleDefinitions(definitions);
        }
               /**
                * Built with bRepeatable true, so DestinataryMail reads entries by index through
                * getDestinatary.
                */
               public Destinatary() {
            this("destinatary", true, true);
	        super.writeArranger(new StructureArrangerNudeImpl(this));
        }
	    public Long getIdCorreoElectronico() throws InvalidRequest {
            return (Long) readFieldValue(super.simpleDefinitions[nInitialSimpleDefinition + 0], false);
        }

	    public Long getIdCorreoGrupo() throws InvalidRequest {
            return (Long) readFieldValue(super.simpleDefinitions[nInitialSimpleDefinition + 1], false);
        }

	    public String getEmail() throws InvalidRequest {
            return (String) readFieldValue(super.simpleDefinitions[nInitialSimpleDefinition + 2], false);
        }



     }
    }
}
