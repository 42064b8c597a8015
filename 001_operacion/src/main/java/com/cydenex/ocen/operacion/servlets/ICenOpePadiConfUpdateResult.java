/*
 * Builds the result message for a configuration update as a tree of exchange structures: a root
 * with four list slots, each list holding repeatable items made of two Long fields, an id and an
 * optimist_lock value. Each constructor appends its child definitions in a fixed order and keeps
 * the index that the append call returns. Every setter and add or remove method then reaches its
 * child at that base index plus a fixed offset, and after the change it calls the matching update
 * method on the same slot. A caller builds items, fills them with setters, adds them to a list,
 * and sets the lists on the root, whose setters the interface declares.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.StructureArrangerNudeImpl;

/**
 * Servdesc interface for servRES
 */
public interface ICenOpePadiConfUpdateResult extends Result, IValidable {

  // DIRECT INNER STRUCTURE AccessORS FOR STRUCTURE 'CenOpePadiConfUpdate'
    public void setListCab(ListCab list_cab) throws InvalidResult;
    public void setListSec(ListSec list_sec) throws InvalidResult;
    public void setListNuevo(ListNuevo list_nuevo) throws InvalidResult;
    public void setListModificar(ListModificar list_modificar) throws InvalidResult;

  // COMPLEX STRUCTURE DECLARATION 'CenOpePadiConfUpdate'
    public static class __CenOpePadiConfUpdate__ extends ExchangeStructure {
  	/**
  	 * Index where this structure's four list definitions start in complexDefinitions, as returned
  	 * by appendComplexDefinitions; the setters add offsets 0 to 3 to it.
  	 */
  	private int nInitialComplexDefinition;

        /**
         * Takes repeatable before mandatory but passes them to super as mandatory then repeatable,
         * so new callers must use this constructor's order; the public constructor passes false
         * for both.
         */
        protected __CenOpePadiConfUpdate__(String strName, boolean bRepeatable, boolean bMandatory) {
    	super(strName, bMandatory, bRepeatable);

    	// The order of this array fixes the offsets the setters use: ListCab at 0, ListSec at 1,
    	// ListNuevo at 2, ListModificar at 3. Inserting or reordering entries without changing
    	// those offsets sends each list to the wrong slot.
    	ExchangeStructure[] complexDefinitions2Append = {
     			   new ListCab()
		 , new ListSec()
		 , new ListNuevo()
		 , new ListModificar()
    	};

        // The setters add their offsets to this base; for example, if this returns 2,
        // setListModificar works on slot 2 + 3 = 5.
        nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions2Append);
        }

        public __CenOpePadiConfUpdate__() {
            // Delegates first, so the four lists are appended before the arranger is attached.
            this("CenOpePadiConfUpdate", false, false);

            // 'Nude' arranger, linked to 'ExchangeStructure' in order to maintain its own definition as is
            writeArranger(new StructureArrangerNudeImpl(this));
        }

  		/**
  		 * Writes the given list as the only instance of slot 0, then calls updateComplexStructure
  		 * on the same definition; both calls must use the same offset.
  		 */
  		public void setListCab(ListCab list_cab) throws InvalidResult {
  	        readFinalStructureForWrite(nInitialComplexDefinition + 0).writeOnlyInstance(list_cab);
  	        updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
        }

  		/**
  		 * Same write-then-update pattern as setListCab, on offset 1.
  		 */
  		public void setListSec(ListSec list_sec) throws InvalidResult {
  	        readFinalStructureForWrite(nInitialComplexDefinition + 1).writeOnlyInstance(list_sec);
  	        updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 1]);
        }

  		/**
  		 * Same pattern on offset 2, the ListNuevo entry.
  		 */
  		public void setListNuevo(ListNuevo list_nuevo) throws InvalidResult {
  	        readFinalStructureForWrite(nInitialComplexDefinition + 2).writeOnlyInstance(list_nuevo);
  	        updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 2]);
        }

  		/**
  		 * Same pattern on offset 3, the last entry of the constructor's array.
  		 */
  		public void setListModificar(ListModificar list_modificar) throws InvalidResult {
  	        readFinalStructureForWrite(nInitialComplexDefinition + 3).writeOnlyInstance(list_modificar);
  	        updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 3]);
        }

  	}

  // COMPLEX STRUCTURE DECLARATION 'list_cab'
    public static class ListCab extends ExchangeStructure {
  	/**
  	 * Base index of the single DatoCab definition; add and remove both use offset 0 from it.
  	 */
  	private int nInitialComplexDefinition;

        /**
         * Same flag order as the root constructor: repeatable first here, mandatory first in
         * super.
         */
        protected ListCab(String strName, boolean bRepeatable, boolean bMandatory) {
    	super(strName, bMandatory, bRepeatable);

    	ExchangeStructure[] complexDefinitions2Append = {
     			   new DatoCab()
    	};

        nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions2Append);
        }

        public ListCab() {
            // The list itself is neither repeatable nor mandatory; only its items are.
            this("list_cab", false, false);

            // 'Nude' arranger, linked to 'ExchangeStructure' in order to maintain its own definition as is
            writeArranger(new StructureArrangerNudeImpl(this));
        }

  		/**
  		 * Uses addInstance rather than writeOnlyInstance, so each call adds one more item to the
  		 * repeatable DatoCab slot instead of replacing it, then updates that slot.
  		 */
  		public void addDatoCab(DatoCab dato_cab) throws InvalidResult {
  	        readFinalStructureForWrite(nInitialComplexDefinition + 0).addInstance(dato_cab);
  	        updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
        }

  		/**
  		 * Removes by position in the DatoCab slot; no bounds check happens here, and the index
  		 * goes straight to removeInstance.
  		 */
  		public void removeDatoCab(int index) throws InvalidResult {
  	        readFinalStructureForWrite(nInitialComplexDefinition + 0).removeInstance(index);
  	        updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
        }


  		/**
  		 * Header item with two Long fields: id_conf_cab at offset 0 and optimist_lock at offset 1,
  		 * following the order of the array below.
  		 */
  		public static class DatoCab extends ExchangeStructure {
    	private int nInitialSimpleDefinition;

            protected DatoCab(String strName, boolean bRepeatable, boolean bMandatory) {
    	    super(strName, bMandatory, bRepeatable);

    	// The array order fixes the simple-definition offsets the two setters use.
    	ExchangeVariable[] simpleDefinitions2Append = {
     			   new ExchangeVariable_Long( "id_conf_cab", "", true )
		 , new ExchangeVariable_Long( "optimist_lock", "", true )
    	};

        // Base for the offsets: setIdConfCab uses base + 0 and setOptimistLock uses base + 1.
        nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions2Append);
            }

            public DatoCab() {
            // Built repeatable and mandatory, unlike the list that holds it.
            this("dato_cab", true, true);

            // 'Nude' arranger, linked to 'ExchangeStructure' in order to maintain its own definition as is
            writeArranger(new StructureArrangerNudeImpl(this));
        }

  		/**
  		 * Takes a Long object, so a null reference can be passed; it is written as given, then
  		 * updateSimpleStructure runs on the same definition.
  		 */
  		public void setIdConfCab(Long id_conf_cab) throws InvalidResult {
  	        writeFieldValueObj( simpleDefinitions[nInitialSimpleDefinition + 0], id_conf_cab );
        	updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
        }

  		/**
  		 * Offset 1 matches optimist_lock, the second entry of the array.
  		 */
  		public void setOptimistLock(Long optimist_lock) throws InvalidResult {
  	        writeFieldValueObj( simpleDefinitions[nInitialSimpleDefinition + 1], optimist_lock );
        	updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
        }

  		}
  	}

  // COMPLEX STRUCTURE DECLARATION 'list_sec'
    public static class ListSec extends ExchangeStructure {
  	/**
  	 * Same layout as ListCab, with one DatoSec definition at offset 0.
  	 */
  	private int nInitialComplexDefinition;

        protected ListSec(String strName, boolean bRepeatable, boolean bMandatory) {
    	super(strName, bMandatory, bRepeatable);

    	ExchangeStructure[] complexDefinitions2Append = {
     			   new DatoSec()
    	};

        nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions2Append);
        }

        public ListSec() {
            this("list_sec", false, false);

            // 'Nude' arranger, linked to 'ExchangeStructure' in order to maintain its own definition as is
            writeArranger(new StructureArrangerNudeImpl(this));
        }

  		/**
  		 * Each call appends one more DatoSec item to the slot rather than replacing the existing
  		 * ones.
  		 */
  		public void addDatoSec(DatoSec dato_sec) throws InvalidResult {
  	        readFinalStructureForWrite(nInitialComplexDefinition + 0).addInstance(dato_sec);
  	        updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
        }

  		/**
  		 * Index goes directly to removeInstance on slot 0; it is not checked here.
  		 */
  		public void removeDatoSec(int index) throws InvalidResult {
  	        readFinalStructureForWrite(nInitialComplexDefinition + 0).removeInstance(index);
  	        updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
        }


  		/**
  		 * Item whose id field is named id_conf_med, unlike DatoCab's id_conf_cab; each setter name
  		 * follows its field name, and the offsets follow the array order.
  		 */
  		public static class DatoSec extends ExchangeStructure {
    	private int nInitialSimpleDefinition;

            protected DatoSec(String strName, boolean bRepeatable, boolean bMandatory) {
    	    super(strName, bMandatory, bRepeatable);

    	ExchangeVariable[] simpleDefinitions2Append = {
     			   new ExchangeVariable_Long( "id_conf_med", "", true )
		 , new ExchangeVariable_Long( "optimist_lock", "", true )
    	};

        nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions2Append);
            }

            public DatoSec() {
            // Repeatable and mandatory, like DatoCab, while its list is neither.
            this("dato_sec", true, true);

            // 'Nude' arranger, linked to 'ExchangeStructure' in order to maintain its own definition as is
            writeArranger(new StructureArrangerNudeImpl(this));
        }

  		/**
  		 * Writes offset 0 (id_conf_med) and then updates that same definition.
  		 */
  		public void setIdConfMed(Long id_conf_med) throws InvalidResult {
  	        writeFieldValueObj( simpleDefinitions[nInitialSimpleDefinition + 0], id_conf_med );
        	updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
        }

  		/**
  		 * Offset 1 is optimist_lock, as in the other item types.
  		 */
  		public void setOptimistLock(Long optimist_lock) throws InvalidResult {
  	        writeFieldValueObj( simpleDefinitions[nInitialSimpleDefinition + 1], optimist_lock );
        	updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
        }

  		}
  	}

  // COMPLEX STRUCTURE DECLARATION 'list_nuevo'
    public static class ListNuevo extends ExchangeStructure {
  	/**
  	 * Base index of the single DatoNuevo definition at offset 0.
  	 */
  	private int nInitialComplexDefinition;

        protected ListNuevo(String strName, boolean bRepeatable, boolean bMandatory) {
    	super(strName, bMandatory, bRepeatable);

    	ExchangeStructure[] complexDefinitions2Append = {
     			   new DatoNuevo()
    	};

        nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions2Append);
        }

        public ListNuevo() {
            this("list_nuevo", false, false);

            // 'Nude' arranger, linked to 'ExchangeStructure' in order to maintain its own definition as is
            writeArranger(new StructureArrangerNudeImpl(this));
        }

  		/**
  		 * Appends one DatoNuevo item per call and updates slot 0.
  		 */
  		public void addDatoNuevo(DatoNuevo dato_nuevo) throws InvalidResult {
  	        readFinalStructureForWrite(nInitialComplexDefinition + 0).addInstance(dato_nuevo);
  	        updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
        }

  		/**
  		 * Removes the item at the given position in slot 0; the range is left to removeInstance.
  		 */
  		public void removeDatoNuevo(int index) throws InvalidResult {
  	        readFinalStructureForWrite(nInitialComplexDefinition + 0).removeInstance(index);
  	        updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
        }


  		/**
  		 * Has the same two fields as DatoModificar, id_conf_med_det and optimist_lock, so new and
  		 * modified entries carry the same data and differ only in the list that holds them.
  		 */
  		public static class DatoNuevo extends ExchangeStructure {
    	private int nInitialSimpleDefinition;

            protected DatoNuevo(String strName, boolean bRepeatable, boolean bMandatory) {
    	    super(strName, bMandatory, bRepeatable);

    	ExchangeVariable[] simpleDefinitions2Append = {
     			   new ExchangeVariable_Long( "id_conf_med_det", "", true )
		 , new ExchangeVariable_Long( "optimist_lock", "", true )
    	};

        nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions2Append);
            }

            public DatoNuevo() {
            // Repeatable and mandatory, so one list can carry many new entries.
            this("dato_nuevo", true, true);

            // 'Nude' arranger, linked to 'ExchangeStructure' in order to maintain its own definition as is
            writeArranger(new StructureArrangerNudeImpl(this));
        }

  		/**
  		 * Writes offset 0 (id_conf_med_det), then updates that same definition.
  		 */
  		public void setIdConfMedDet(Long id_conf_med_det) throws InvalidResult {
  	        writeFieldValueObj( simpleDefinitions[nInitialSimpleDefinition + 0], id_conf_med_det );
        	updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
        }

  		/**
  		 * Offset 1 holds optimist_lock; writing and updating must use the same offset.
  		 */
  		public void setOptimistLock(Long optimist_lock) throws InvalidResult {
  	        writeFieldValueObj( simpleDefinitions[nInitialSimpleDefinition + 1], optimist_lock );
        	updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
        }

  		}
  	}

  // COMPLEX STRUCTURE DECLARATION 'list_modificar'
    public static class ListModificar extends ExchangeStructure {
  	/**
  	 * Base index of the single DatoModificar definition at offset 0.
  	 */
  	private int nInitialComplexDefinition;

        protected ListModificar(String strName, boolean bRepeatable, boolean bMandatory) {
    	super(strName, bMandatory, bRepeatable);

    	ExchangeStructure[] complexDefinitions2Append = {
     			   new DatoModificar()
    	};

        nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions2Append);
        }

        public ListModificar() {
            this("list_modificar", false, false);

            // 'Nude' arranger, linked to 'ExchangeStructure' in order to maintain its own definition as is
            writeArranger(new StructureArrangerNudeImpl(this));
        }

  		/**
  		 * Appends one DatoModificar item per call rather than replacing earlier ones.
  		 */
  		public void addDatoModificar(DatoModificar dato_modificar) throws InvalidResult {
  	        readFinalStructureForWrite(nInitialComplexDefinition + 0).addInstance(dato_modificar);
  	        updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
        }

  		/**
  		 * Removes by position in slot 0, with no range check here.
  		 */
  		public void removeDatoModificar(int index) throws InvalidResult {
  	        readFinalStructureForWrite(nInitialComplexDefinition + 0).removeInstance(index);
  	        updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
        }


  		/**
  		 * Item for an entry to modify: id_conf_med_det at offset 0 and optimist_lock at offset 1.
  		 */
  		public static class DatoModificar extends ExchangeStructure {
    	private int nInitialSimpleDefinition;

            protected DatoModificar(String strName, boolean bRepeatable, boolean bMandatory) {
    	    super(strName, bMandatory, bRepeatable);

    	ExchangeVariable[] simpleDefinitions2Append = {
     			   new ExchangeVariable_Long( "id_conf_med_det", "", true )
		 , new ExchangeVariable_Long( "optimist_lock", "", true )
    	};

        nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions2Append);
            }

            public DatoModificar() {
            // Repeatable and mandatory, matching the other item types.
            this("dato_modificar", true, true);

            // 'Nude' arranger, linked to 'ExchangeStructure' in order to maintain its own definition as is
            writeArranger(new StructureArrangerNudeImpl(this));
        }

  		/**
  		 * Writes offset 0 and then updates the same simple definition.
  		 */
  		public void setIdConfMedDet(Long id_conf_med_det) throws InvalidResult {
  	        writeFieldValueObj( simpleDefinitions[nInitialSimpleDefinition + 0], id_conf_med_det );
        	updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
        }

  		/**
  		 * Offset 1 is optimist_lock, the last entry of this item's array.
  		 */
  		public void setOptimistLock(Long optimist_lock) throws InvalidResult {
  	        writeFieldValueObj( simpleDefinitions[nInitialSimpleDefinition + 1], optimist_lock );
        	updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
        }

  		}
  	}

}
