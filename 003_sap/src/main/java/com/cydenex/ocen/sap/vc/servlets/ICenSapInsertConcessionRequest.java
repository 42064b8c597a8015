/*
 * Defines the nested structure of a concession insert request and gives typed read access to it.
 * The root __CenSapInsertConcession__ holds one CenSapDates, which holds one Concession with 29
 * scalar fields, one Beneficiary with repeatable beneficiary nodes and one Documentation with
 * repeatable document nodes. Each constructor builds an array of child structures or field
 * variables, appends it and keeps the returned int as a base index. Every getter reads by that
 * base plus a fixed offset, so the offsets must follow the array order. Each exists method wraps
 * one getter and turns a null result or an InvalidRequest into false.
 */
package com.cydenex.ocen.sap.vc.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Date;
import isf.servlets.ExchangeVariable_Double;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.StructureArrangerNudeImpl2;

import java.util.Date;

/**
 * Request contract: implementations hand out the CenSapDates block, and the static nested classes
 * below describe the tree that block is read from.
 */
public interface ICenSapInsertConcessionRequest extends Request, IValidable {

    /**
     * Throws InvalidRequest instead of returning a value when the block cannot be read.
     */
    public CenSapDates getCenSapDates() throws InvalidRequest;

    /**
     * Lets callers test for the block without handling InvalidRequest.
     */
    public boolean existsCenSapDates();

    //creo il tag padre (colui che contiene i claster (tag) successivi)
    public static class __CenSapInsertConcession__ extends ExchangeStructure3 {
        /**
         * Base index returned by appendComplexDefinitions; child offsets are added to it, never
         * used alone.
         */
        private int     nInitialComplexDefinition;

        //costruttori, questo non è pubblico
        protected __CenSapInsertConcession__(final String strName, final boolean bRepeatable, final boolean bMandatory) {
            // Name and flags go to the superclass before any child is appended.
            super(strName,bRepeatable,bMandatory);
            
            // The single child sits at offset 0; getCenSapDates depends on this position.
            final ExchangeStructure   complexDefinitions[] = {
                new CenSapDates()
            };
            
            // Keep the index where the appended children start so reads can locate them.
            this.nInitialComplexDefinition = this.appendComplexDefinitions(complexDefinitions);
        }
        
        //questo è pubblico
        public __CenSapInsertConcession__() {
            // Fixes the tag name and passes false for both the repeatable and mandatory flags.
            this("CenSapInsertConcession",false,false);
            // Runs after this(...) has returned, so the arranger receives a structure whose
            // children are already appended.
            this.writeArranger(new StructureArrangerNudeImpl2(this));
        }
        
       
        //**********************************METODI**************************************--->
        //Modalità variabile può ricevere qualunque informazione purchè rispetti il tipo
            //metodi che passano informazioni
    	public CenSapDates getCenSapDates() throws InvalidRequest {
            // Reads instance 0 of the child at base + 0 and casts it to CenSapDates; only the
            // first instance is ever read here.
            return (CenSapDates) (this.readFinalStructureForRead(this.nInitialComplexDefinition + 0).readInstance(0));
    	}
        
//--> controlla se esiste l'informazione
        public boolean existsCenSapDates() {
            // False when the getter throws InvalidRequest or returns null, so the two cases look
            // the same to the caller; other exceptions still propagate.
            try {
                return (this.getCenSapDates()!=null);
            } catch (InvalidRequest err) {
                return false;
            }
    	}
    }

    //questo tag è figlio (come padre ha il tag CenSapInsertConcession)
    public static class CenSapDates extends ExchangeStructure3 {
        /**
         * Base index of this block's three children, Concession, Beneficiary and Documentation, in
         * that order.
         */
        private int nInitialComplexDefinition;

        //costruttori, questo non è pubblico
        protected CenSapDates(final String strName, final boolean bRepeatable, final boolean bMandatory) {
            super(strName, bRepeatable, bMandatory);
            // Array order fixes the offsets: Concession 0, Beneficiary 1, Documentation 2.
            // Reordering it without changing the getters makes each cast hit the wrong type.
            final ExchangeStructure complexDefinitions[] = {
                new Concession()
                ,new Beneficiary()
                ,new Documentation()
            };
            this.nInitialComplexDefinition = this.appendComplexDefinitions(complexDefinitions);
        }

        //questo è pubblico
        public CenSapDates() {
            // Same pattern as the root: tag name, both flags false, then the arranger after the
            // children exist.
            this("CenSapDates", false, false);
            this.writeArranger(new StructureArrangerNudeImpl2(this));
        }

        //**********************************METODI**************************************--->
        //Modalità variabile può ricevere qualunque informazione purchè rispetti il tipo
        //metodi che passano informazioni
    	public Concession getConcession() throws InvalidRequest {
            // Offset 0 and instance 0, matching the first entry of the children array.
            return (Concession) (this.readFinalStructureForRead(this.nInitialComplexDefinition + 0).readInstance(0));
    	}


        //--> controlla se esiste l'informazione
        public boolean existsConcession() {
            try {
                return (this.getConcession()!=null);
            } catch (InvalidRequest err) {
                return false;
            }
    	}

        //Beneficiari
        public Beneficiary getBeneficiary() throws InvalidRequest {
            // Offset 1 is Beneficiary, the second array entry; this getter reads only its first
            // instance.
            return (Beneficiary) (this.readFinalStructureForRead(this.nInitialComplexDefinition + 1).readInstance(0));
    	}

        public boolean existsBeneficiary() {
            try {
                return (this.getBeneficiary()!=null);
            } catch (InvalidRequest err) {
                return false;
            }
    	}

        //Documentation
        public Documentation getDocumentation() throws InvalidRequest {
            // Offset 2 is Documentation, the last of the three children.
            return (Documentation) (this.readFinalStructureForRead(this.nInitialComplexDefinition + 2).readInstance(0));
    	}

        public boolean existsDocumentation() {
            try {
                return (this.getDocumentation()!=null);
            } catch (InvalidRequest err) {
                return false;
            }
    	}

        /**
         * Flat block of scalar fields, read by index into simpleDefinitions.
         */
        public static class Concession extends ExchangeStructure3 {
		/**
		 * Base index of this block's 29 field variables, offsets 0 to 28.
		 */
		private int nInitialSimpleDefinition;
           
            //costruttori, questo non è pubblico
            protected Concession(final String strName, final boolean bRepeatable, final boolean bMandatory) {
                super(strName,bRepeatable,bMandatory);

                // Entry order is the getter offset: id_node is 0, validate_date 1, and so on up to
                // power_add_reg_aside at 28. Some entries get a third argument of true and others
                // use the two-argument form. Inserting an entry in the middle shifts every later
                // getter; for example, a new entry before scadenza_date moves it from 24 to 25.
                final ExchangeVariable   simpleDefinitions[] = {
                    new ExchangeVariable_Long("id_node","",true)
                    ,new ExchangeVariable_Date("validate_date","",true)
                    ,new ExchangeVariable_Double("volume_ave","",true)
                    ,new ExchangeVariable_Double("volume_max","")
                    ,new ExchangeVariable_Double("jump","",true)
                    ,new ExchangeVariable_Double("power_ave_nom","",true)
                    ,new ExchangeVariable_Double("power_can_pub","",true)
                    ,new ExchangeVariable_Double("rate_can_pub","",true)
                    ,new ExchangeVariable_String("exem_can_pub","",true)
                    ,new ExchangeVariable_Double("power_can_pub_aside","")
                    ,new ExchangeVariable_String("note_can_pub_aside","")
                    ,new ExchangeVariable_Double("power_out_coast","",true)
                    ,new ExchangeVariable_Double("rate_out_coast","",true)
                    ,new ExchangeVariable_Double("power_out_coast_aside","")
                    ,new ExchangeVariable_String("note_out_coast_aside","")
                    ,new ExchangeVariable_Double("power_out_bim","",true)
                    ,new ExchangeVariable_Double("rate_out_bim","",true)
                    ,new ExchangeVariable_Double("power_out_bim_aside","")
                    ,new ExchangeVariable_String("note_out_bim_aside","")
                    ,new ExchangeVariable_Long("id_measure_pumping","")
                    ,new ExchangeVariable_Double("additional_regional","")
                    ,new ExchangeVariable_Double("pumping_absorption","")
                    ,new ExchangeVariable_Long("year_pumping_absorption","")
                    ,new ExchangeVariable_String("id_size","",true)
                    ,new ExchangeVariable_Date("scadenza_date","",true)
                    ,new ExchangeVariable_String("tipologia","",true)
                    ,new ExchangeVariable_String("note_pumping_abs","")
                    ,new ExchangeVariable_String("note_additional_reg","")
                    ,new ExchangeVariable_Double("power_add_reg_aside","")
                };
                // Stores the index of id_node; every getter below adds its own offset to it.
                this.nInitialSimpleDefinition = this.appendSimpleDefinitions(simpleDefinitions);
            }

            //questo è pubblico
            public Concession() {
                // The public constructor fixes the tag name, passes false for both flags and
                // attaches the arranger.
                this("concession",false,false);
                this.writeArranger(new StructureArrangerNudeImpl2(this));
            }
            

            //**********************************METODI**************************************--->
            //Modalità variabile può ricevere qualunque informazione purchè rispetti il tipo
            //metodi che passano informazioni
		public Long getIdNode() throws InvalidRequest{
				// Offset 0 is id_node, declared as ExchangeVariable_Long, so the cast to Long
				// matches the variable type.
				return (Long) this.readFieldValue(this.simpleDefinitions[this.nInitialSimpleDefinition + 0],false);
			}

		//--> controlla se esiste l'informazione
		public boolean existsIdNode(){
			try{
				// Same pattern as every exists method in this block: null or InvalidRequest gives
				// false.
				return (this.getIdNode()!=null);
			}catch(InvalidRequest err){
				return false;
			}
		}

		//metodi che passano informazioni
		public Date getValidateDate() throws InvalidRequest{
			// Offset 1 is validate_date, an ExchangeVariable_Date, so the value is cast to
			// java.util.Date.
			return (Date) this.readFieldValue(this.simpleDefinitions[this.nInitialSimpleDefinition + 1],false);
		}

		//--> controlla se esiste l'informazione
		public boolean existsValidateDate(){
			try{
				return (this.getValidateDate()!=null);
			}catch(InvalidRequest err){
				return false;
			}
		}

		//metodi che passano informazioni
		public Double getVolumeAve() throws InvalidRequest{
				return (Double) this.readFieldValue(this.simpleDefinitions[this.nInitialSimpleDefinition + 2],false);
			}

		//--> controlla se esiste l'informazione
		public boolean existsVolumeAve(){
			try{
				return (this.getVolumeAve()!=null);
			}catch(InvalidRequest err){
				return false;
			}
		}

		//metodi che passano informazioni
		public Double getVolumeMax() throws InvalidRequest{
				// Offset 3 is volume_max, one of the entries built with the two-argument form.
				return (Double) this.readFieldValue(this.simpleDefinitions[this.nInitialSimpleDefinition + 3],false);
			}

		//--> controlla se esiste l'informazione
		public boolean existsVolumeMax(){
			try{
				return (this.getVolumeMax()!=null);
			}catch(InvalidRequest err){
				return false;
			}
		}

		//metodi che passano informazioni
		public Double getJump() throws InvalidRequest{
				return (Double) this.readFieldValue(this.simpleDefinitions[this.nInitialSimpleDefinition + 4],false);
			}

		//--> controlla se esiste l'informazione
		public boolean existsJump(){
			try{
				return (this.getJump()!=null);
			}catch(InvalidRequest err){
				return false;
			}
		}

		//metodi che passano informazioni
		public Double getPowerAveNom() throws InvalidRequest{
				return (Double) this.readFieldValue(this.simpleDefinitions[this.nInitialSimpleDefinition + 5],false);
			}

		//--> controlla se esiste l'informazione
		public boolean existsPowerAveNom(){
			try{
				return (this.getPowerAveNom()!=null);
			}catch(InvalidRequest err){
				return false;
			}
		}

		
		//metodi che passano informazioni
		public Double getPowerCanPub() throws InvalidRequest{
				return (Double) this.readFieldValue(this.simpleDefinitions[this.nInitialSimpleDefinition + 6],false);
			}

		//--> controlla se esiste l'informazione
		public boolean existsPowerCanPub(){
			try{
				return (this.getPowerCanPub()!=null);
			}catch(InvalidRequest err){
				return false;
			}
		}
		
		//metodi che passano informazioni
		public Double getRateCanPub() throws InvalidRequest{
				return (Double) this.readFieldValue(this.simpleDefinitions[this.nInitialSimpleDefinition + 7],false);
			}

		//--> controlla se esiste l'informazione
		public boolean existsRateCanPub(){
			try{
				return (this.getRateCanPub()!=null);
			}catch(InvalidRequest err){
				return false;
			}
		}
		
		//metodi che passano informazioni
		public String getExemCanPub() throws InvalidRequest{
				// Offset 8 is exem_can_pub, the first String entry; the Double entries around it
				// use Double casts.
				return (String) this.readFieldValue(this.simpleDefinitions[this.nInitialSimpleDefinition + 8],false);
			}

		//--> controlla se esiste l'informazione
		public boolean existsExemCanPub(){
			try{
				return (this.getExemCanPub()!=null);
			}catch(InvalidRequest err){
				return false;
			}
		}
		
		//metodi che passano informazioni
		public Double getPowerCanPubAside() throws InvalidRequest{
				return (Double) this.readFieldValue(this.simpleDefinitions[this.nInitialSimpleDefinition + 9],false);
			}

		//--> controlla se esiste l'informazione
		public boolean existsPowerCanPubAside(){
			try{
				return (this.getPowerCanPubAside()!=null);
			}catch(InvalidRequest err){
				return false;
			}
		}

		//metodi che passano informazioni
		public String getNoteCanPubAside() throws InvalidRequest{
				return (String) this.readFieldValue(this.simpleDefinitions[this.nInitialSimpleDefinition + 10],false);
			}

		//--> controlla se esiste l'informazione
		public boolean existsNoteCanPubAside(){
			try{
				return (this.getNoteCanPubAside()!=null);
			}catch(InvalidRequest err){
				return false;
			}
		}
		
		//metodi che passano informazioni
		public Double getPowerOutCoast() throws InvalidRequest{
				return (Double) this.readFieldValue(this.simpleDefinitions[this.nInitialSimpleDefinition + 11],false);
			}

		//--> controlla se esiste l'informazione
		public boolean existsPowerOutCoast(){
			try{
				return (this.getPowerOutCoast()!=null);
			}catch(InvalidRequest err){
				return false;
			}
		}
		
		//metodi che passano informazioni
		public Double getRateOutCoast() throws InvalidRequest{
				return (Double) this.readFieldValue(this.simpleDefinitions[this.nInitialSimpleDefinition + 12],false);
			}

		//--> controlla se esiste l'informazione
		public boolean existsRateOutCoast(){
			try{
				return (this.getRateOutCoast()!=null);
			}catch(InvalidRequest err){
				return false;
			}
		}
		
		//metodi che passano informazioni
		public Double getPowerOutCoastAside() throws InvalidRequest{
				return (Double) this.readFieldValue(this.simpleDefinitions[this.nInitialSimpleDefinition + 13],false);
			}

		//--> controlla se esiste l'informazione
		public boolean existsPowerOutCoastAside(){
			try{
				return (this.getPowerOutCoastAside()!=null);
			}catch(InvalidRequest err){
				return false;
			}
		}
		
		//metodi che passano informazioni
		public String getNoteOutCoastAside() throws InvalidRequest{
				return (String) this.readFieldValue(this.simpleDefinitions[this.nInitialSimpleDefinition + 14],false);
			}

		//--> controlla se esiste l'informazione
		public boolean existsNoteOutCoastAside(){
			try{
				return (this.getNoteOutCoastAside()!=null);
			}catch(InvalidRequest err){
				return false;
			}
		}
		
		//metodi che passano informazioni
		public Double getPowerOutBim() throws InvalidRequest{
				return (Double) this.readFieldValue(this.simpleDefinitions[this.nInitialSimpleDefinition + 15],false);
			}

		//--> controlla se esiste l'informazione
		public boolean existsPowerOutBim(){
			try{
				return (this.getPowerOutBim()!=null);
			}catch(InvalidRequest err){
				return false;
			}
		}
		
		//metodi che passano informazioni
		public Double getRateOutBim() throws InvalidRequest{
				return (Double) this.readFieldValue(this.simpleDefinitions[this.nInitialSimpleDefinition + 16],false);
			}

		//--> controlla se esiste l'informazione
		public boolean existsRateOutBim(){
			try{
				return (this.getRateOutBim()!=null);
			}catch(InvalidRequest err){
				return false;
			}
		}
		
		//metodi che passano informazioni
		public Double getPowerOutBimAside() throws InvalidRequest{
				return (Double) this.readFieldValue(this.simpleDefinitions[this.nInitialSimpleDefinition + 17],false);
			}

		//--> controlla se esiste l'informazione
		public boolean existsPowerOutBimAside(){
			try{
				return (this.getPowerOutBimAside()!=null);
			}catch(InvalidRequest err){
				return false;
			}
		}
		
		//metodi che passano informazioni
		public String getNoteOutBimAside() throws InvalidRequest{
				return (String) this.readFieldValue(this.simpleDefinitions[this.nInitialSimpleDefinition + 18],false);
			}

		//--> controlla se esiste l'informazione
		public boolean existsNoteOutBimAside(){
			try{
				return (this.getNoteOutBimAside()!=null);
			}catch(InvalidRequest err){
				return false;
			}
		}
		
		//metodi che passano informazioni
		public Long getIdMeasurePumping() throws InvalidRequest{
				// Offset 19 is id_measure_pumping, a Long, placed between the String note at 18
				// and the Double at 20.
				return (Long) this.readFieldValue(this.simpleDefinitions[this.nInitialSimpleDefinition + 19],false);
			}

		//--> controlla se esiste l'informazione
		public boolean existsIdMeasurePumping(){
			try{
				return (this.getIdMeasurePumping()!=null);
			}catch(InvalidRequest err){
				return false;
			}
		}

		//metodi che passano informazioni
		public Double getAdditionalRegional() throws InvalidRequest{
				return (Double) this.readFieldValue(this.simpleDefinitions[this.nInitialSimpleDefinition + 20],false);
			}

		//--> controlla se esiste l'informazione
		public boolean existsAdditionalRegional(){
			try{
				return (this.getAdditionalRegional()!=null);
			}catch(InvalidRequest err){
				return false;
			}
		}

		//metodi che passano informazioni
		public Double getPumpingAbsorption() throws InvalidRequest{
				return (Double) this.readFieldValue(this.simpleDefinitions[this.nInitialSimpleDefinition + 21],false);
			}

		//--> controlla se esiste l'informazione
		public boolean existsPumpingAbsorption(){
			try{
				return (this.getPumpingAbsorption()!=null);
			}catch(InvalidRequest err){
				return false;
			}
		}
		
		//metodi che passano informazioni
		public Long getYearPumpingAbsorption() throws InvalidRequest{
				// Offset 22 is year_pumping_absorption, read as Long although the neighbouring
				// pumping values are Double.
				return (Long) this.readFieldValue(this.simpleDefinitions[this.nInitialSimpleDefinition + 22],false);
			}

		//--> controlla se esiste l'informazione
		public boolean existsYearPumpingAbsorption(){
			try{
				return (this.getYearPumpingAbsorption()!=null);
			}catch(InvalidRequest err){
				return false;
			}
		}

		//metodi che passano informazioni
		public String getIdSize() throws InvalidRequest{
				return (String) this.readFieldValue(this.simpleDefinitions[this.nInitialSimpleDefinition + 23],false);
			}
		
		//--> controlla se esiste l'informazione
		public boolean existsIdSize(){
			try{
				return (this.getIdSize()!=null);
			}catch(InvalidRequest err){
				return false;
			}
		}

		public Date getScadenzaDate() throws InvalidRequest{
				// Offset 24 is scadenza_date, the second Date field after validate_date at 1.
				return (Date) this.readFieldValue(this.simpleDefinitions[this.nInitialSimpleDefinition + 24],false);
			}
		
		//--> controlla se esiste l'informazione
		public boolean existsScadenzaDate(){
			try{
				return (this.getScadenzaDate()!=null);
			}catch(InvalidRequest err){
				return false;
			}
		}

		public String getTipologia() throws InvalidRequest{
				return (String) this.readFieldValue(this.simpleDefinitions[this.nInitialSimpleDefinition + 25],false);
			}
		
		//--> controlla se esiste l'informazione
		public boolean existsTipologia(){
			try{
				return (this.getTipologia()!=null);
			}catch(InvalidRequest err){
				return false;
			}
		}

		public String getNotePumpingAbs() throws InvalidRequest{
				return (String) this.readFieldValue(this.simpleDefinitions[this.nInitialSimpleDefinition + 26],false);
			}
		
		//--> controlla se esiste l'informazione
		public boolean existsNotePumpingAbs(){
			try{
				return (this.getNotePumpingAbs()!=null);
			}catch(InvalidRequest err){
				return false;
			}
		}

		public String getNoteAdditionalReg() throws InvalidRequest{
				return (String) this.readFieldValue(this.simpleDefinitions[this.nInitialSimpleDefinition + 27],false);
			}
		
		//--> controlla se esiste l'informazione
		public boolean existsNoteAdditionalReg(){
			try{
				return (this.getNoteAdditionalReg()!=null);
			}catch(InvalidRequest err){
				return false;
			}
		}
		
		public Double getPowerAddRegAside() throws InvalidRequest{
				// Offset 28 is the last entry, power_add_reg_aside; a getter for a new field
				// appended to the array would use 29.
				return (Double) this.readFieldValue(this.simpleDefinitions[this.nInitialSimpleDefinition + 28],false);
			}

		//--> controlla se esiste l'informazione
		public boolean existsPowerAddRegAside(){
			try{
				return (this.getPowerAddRegAside()!=null);
			}catch(InvalidRequest err){
				return false;
			}
		}

        
}



/**
 * Holds a single repeatable child type, read by count and ordinal rather than only at instance 0.
 */
public static class Beneficiary extends ExchangeStructure3 {
		/**
		 * Base index for the one child definition, Beneficiary.Nodo, at offset 0.
		 */
		private int nInitialComplexDefinition;
           
            //costruttori, questo non è pubblico
            protected Beneficiary(final String strName, final boolean bRepeatable, final boolean bMandatory) {
		super(strName,bRepeatable,bMandatory);

                // The Nodo created here is the nested Beneficiary.Nodo, not Documentation.Nodo;
                // both use the tag name "nodo" but declare different fields.
                final ExchangeStructure complexDefinitions[] = {
                    new Nodo()
                };
                this.nInitialComplexDefinition = this.appendComplexDefinitions(complexDefinitions);
            }

            //questo è pubblico
            public Beneficiary() {
                // Tag name "beneficiary", with false passed for both flags.
                this("beneficiary",false,false);
                this.writeArranger(new StructureArrangerNudeImpl2(this));
            }



            
            //**********************************METODI**************************************--->
            //Modalità variabile può ricevere qualunque informazione purchè rispetti il tipo

            //metodi che passano informazioni
        public int getNodoCount() throws InvalidRequest {
            // Number of Nodo instances under the child definition at offset 0; getNodo accepts
            // ordinals below this count.
            return this.readFinalStructureForRead(this.nInitialComplexDefinition + 0).readInstanceCount();
    	}

        public Nodo getNodo(final int nInstanceOrdinal) throws InvalidRequest {
            // Reads the instance at the given ordinal; a loop from 0 to getNodoCount() - 1 visits
            // every beneficiary node.
            return (Nodo) (this.readFinalStructureForRead(this.nInitialComplexDefinition + 0).readInstance(nInstanceOrdinal));
    	}


        //--> controlla se esiste l'informazione
        public boolean existsNodo() {
            try {
                // True only when at least one instance exists; a count of 0 or an InvalidRequest
                // gives false.
                return (this.getNodoCount()>0);
            } catch (InvalidRequest err) {
                return false;
            }
    	}


        /**
         * One beneficiary entry of four fields.
         */
        public static class Nodo extends ExchangeStructure3 {
		private int nInitialSimpleDefinition;
           
            //costruttori, questo non è pubblico
            protected Nodo(final String strName, final boolean bRepeatable, final boolean bMandatory) {
                super(strName,bRepeatable,bMandatory);

                // Offsets: id_beneficiary 0 (String), percent 1 (Double), power 2 (String),
                // type_beneficiary 3 (String).
                final ExchangeVariable   simpleDefinitions[] = {
                    new ExchangeVariable_String("id_beneficiary","",true)
                    ,new ExchangeVariable_Double("percent", "",true)
                    ,new ExchangeVariable_String("power","",true)
                    ,new ExchangeVariable_String("type_beneficiary","",true)
                };
                this.nInitialSimpleDefinition = this.appendSimpleDefinitions(simpleDefinitions);
            }

            //questo è pubblico
            public Nodo() {
                // true is passed for bRepeatable, unlike every other structure in this file, which
                // matches the parent reading a count and ordinals.
                this("nodo",true,false);
                this.writeArranger(new StructureArrangerNudeImpl2(this));
            }
            

            //**********************************METODI**************************************--->
            //Modalità variabile può ricevere qualunque informazione purchè rispetti il tipo
            //metodi che passano informazioni
    	public String getIdBeneficiary() throws InvalidRequest{
            return (String) this.readFieldValue(this.simpleDefinitions[this.nInitialSimpleDefinition + 0],false);
    	}

        //--> controlla se esiste l'informazione
        public boolean existsIdBeneficiary(){
            try{
                return (this.getIdBeneficiary()!=null);
            }catch(InvalidRequest err){
                return false;
            }
    	}


	//metodi che passano informazioni
    	public Double getPercent() throws InvalidRequest{
            // Offset 1 is percent, the only Double in this node.
            return (Double) this.readFieldValue(this.simpleDefinitions[this.nInitialSimpleDefinition + 1],false);
    	}

        //--> controlla se esiste l'informazione
        public boolean existsPercent(){
            try{
                return (this.getPercent()!=null);
            }catch(InvalidRequest err){
                return false;
            }
    	}

        //metodi che passano informazioni
    	public String getPower() throws InvalidRequest{
            // Offset 2 is power, declared as ExchangeVariable_String, so it is returned as a
            // String rather than a number.
            return (String) this.readFieldValue(this.simpleDefinitions[this.nInitialSimpleDefinition + 2],false);
    	}

        //--> controlla se esiste l'informazione
        public boolean existsPower(){
            try{
                return (this.getPower()!=null);
            }catch(InvalidRequest err){
                return false;
            }
    	}

	//metodi che passano informazioni
    	public String getTypeBeneficiary() throws InvalidRequest{
            return (String) this.readFieldValue(this.simpleDefinitions[this.nInitialSimpleDefinition + 3],false);
    	}

        //--> controlla se esiste l'informazione
        public boolean existsTypeBeneficiary(){
            try{
                return (this.getTypeBeneficiary()!=null);
            }catch(InvalidRequest err){
                return false;
            }
    	}

    }
	                
        

       }



/**
 * Same layout as Beneficiary, but its Nodo carries only a document id.
 */
public static class Documentation extends ExchangeStructure3 {
		private int nInitialComplexDefinition;
           
            //costruttori, questo non è pubblico
            protected Documentation(final String strName, final boolean bRepeatable, final boolean bMandatory) {
		super(strName,bRepeatable,bMandatory);

                // Resolves to Documentation.Nodo because the nested class shadows Beneficiary.Nodo
                // inside this scope.
                final ExchangeStructure complexDefinitions[] = {
                    new Nodo()
                };
                this.nInitialComplexDefinition = this.appendComplexDefinitions(complexDefinitions);
            }

            //questo è pubblico
            public Documentation() {
                this("documentation",false,false);
                this.writeArranger(new StructureArrangerNudeImpl2(this));
            }



            
            //**********************************METODI**************************************--->
            //Modalità variabile può ricevere qualunque informazione purchè rispetti il tipo

            //metodi che passano informazioni
        public int getNodoCount() throws InvalidRequest {
            // Count of document nodes; valid ordinals for getNodo run from 0 to this value minus
            // 1.
            return this.readFinalStructureForRead(this.nInitialComplexDefinition + 0).readInstanceCount();
    	}

        public Nodo getNodo(final int nInstanceOrdinal) throws InvalidRequest {
            // The cast targets Documentation.Nodo, the type built in the constructor above.
            return (Nodo) (this.readFinalStructureForRead(this.nInitialComplexDefinition + 0).readInstance(nInstanceOrdinal));
    	}


        //--> controlla se esiste l'informazione
        public boolean existsNodo() {
            try {
                // False for zero nodes and for an InvalidRequest alike.
                return (this.getNodoCount()>0);
            } catch (InvalidRequest err) {
                return false;
            }
    	}


        /**
         * Repeatable node holding one Long field.
         */
        public static class Nodo extends ExchangeStructure3 {
		private int nInitialSimpleDefinition;
           
            //costruttori, questo non è pubblico
            protected Nodo(final String strName, final boolean bRepeatable, final boolean bMandatory) {
                super(strName,bRepeatable,bMandatory);

                // The single entry id_document sits at offset 0.
                final ExchangeVariable   simpleDefinitions[] = {
                    new ExchangeVariable_Long("id_document","",true)
                };
                this.nInitialSimpleDefinition = this.appendSimpleDefinitions(simpleDefinitions);
            }

            //questo è pubblico
            public Nodo() {
                // true is passed for bRepeatable, so several document nodes can sit under one
                // documentation block.
                this("nodo",true,false);
                this.writeArranger(new StructureArrangerNudeImpl2(this));
            }
            

            //**********************************METODI**************************************--->
            //Modalità variabile può ricevere qualunque informazione purchè rispetti il tipo
            //metodi che passano informazioni
    	public Long getIdDocument() throws InvalidRequest{
            // Offset 0 is id_document, declared as ExchangeVariable_Long, so the cast is to Long.
            return (Long) this.readFieldValue(this.simpleDefinitions[this.nInitialSimpleDefinition + 0],false);
    	}

        //--> controlla se esiste l'informazione
        public boolean existsIdDocument(){
            try{
                return (this.getIdDocument()!=null);
            }catch(InvalidRequest err){
                return false;
            }
    	}
    }
	                
        

       }





       
    }
}
