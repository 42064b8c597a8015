/*
 * Describes the request of an insert-or-modify operation over ups records as a tree of exchange
 * structures: a root structure holds one Global, and Global holds a repeatable list of Ups entries
 * with eight named fields each. Each level registers its child definitions in its constructor and
 * keeps the start index that the framework returns, and every getter reads by that index plus a
 * fixed offset. Callers walk getGlobal, then getUpsCount and getUps(i), then the field getters.
 * The exists methods turn a thrown InvalidRequest into false, and also return false for a null
 * object or, for the Ups list, a count of zero or less.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.StructureArrangerNudeImpl2;

/**
 * Nested classes declared in this interface are implicitly public and static, so they can be
 * created without any instance of the interface.
 */
public interface ICenOpeTenInsertModifUpsRequest extends Request,IValidable {

	Global getGlobal() throws InvalidRequest;

	boolean existsGlobal();

public class __CenOpeTenInsertModifUps__ extends ExchangeStructure3  {
	
	/**
	 * Index at which this structure's complex definitions start, as returned by
	 * appendComplexDefinitions; Global sits at offset 0 from it.
	 */
	private int nInitialComplexDefinition ;	
	
	protected __CenOpeTenInsertModifUps__ (String strName, boolean bRepeatable, boolean bMandatory) {
		super(strName, bRepeatable, bMandatory);
		ExchangeStructure[] complexDefinitions = {
		  new Global()
		};
		// Runs in the constructor, before any getter can be called, because getGlobal reads at
		// this stored index.
		nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
	}
	
	public __CenOpeTenInsertModifUps__ () {
		this("CenOpeTenInsertModifUps",false,false);
		// Only the public constructor installs the arranger, and it does so after the definitions
		// have been appended by the protected constructor.
		writeArranger(new StructureArrangerNudeImpl2(this));
	}

	public Global getGlobal () throws InvalidRequest{
		// Reads instance 0 of the Global definition; the root is built with the repeatable flag
		// false, so it holds a single Global.
		return (Global) (readFinalStructureForRead(nInitialComplexDefinition+0)).readInstance(0);
	}
	/**
	 * Returns false either when getGlobal throws InvalidRequest or when it yields null.
	 */
	public boolean existsGlobal () {
		boolean bExists = true;
		try {
			if (getGlobal() == null)
				bExists = false;
    	} catch (InvalidRequest ific) {
    		bExists = false;
    	}
    	return bExists;
	}

	
}

/**
 * Middle level of the tree, which holds the repeatable list of Ups entries read by the root.
 */
public class Global extends ExchangeStructure3 {
	
	private int nInitialComplexDefinition ;	
	
	protected Global(String strName, boolean bRepeatable, boolean bMandatory) {
		super(strName, bRepeatable, bMandatory);
		ExchangeStructure[] complexDefinitions = {
			new Ups()
		};
		nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
	}
	
	public Global() {
		this("Global",false,false);
		writeArranger(new StructureArrangerNudeImpl2(this));
	}

	/**
	 * Number of Ups instances read from the request; existsUps treats zero or a negative count as
	 * absent.
	 */
	public int getUpsCount() throws InvalidRequest {
		return readFinalStructureForRead(nInitialComplexDefinition+0).readInstanceCount();
	}
	/**
	 * i is passed straight to readInstance with no range check here, so callers should keep it
	 * within 0 to getUpsCount()-1.
	 */
	public  Ups getUps(int i) throws InvalidRequest{
		return (Ups) (readFinalStructureForRead(nInitialComplexDefinition+0)).readInstance(i);
	}
	public boolean existsUps () {
		boolean bExists = true;
		try {
			if (getUpsCount() <= 0)
				bExists = false;
    	} catch (InvalidRequest ific) {
    		bExists = false;
    	}
    	return bExists;
	}
	
		/**
		 * Declared static, so Global's constructor can create a Ups without an enclosing Global
		 * instance.
		 */
		public  static class Ups extends ExchangeStructure3 {
	
	private int nInitialSimpleDefinition ;	
	
	protected Ups(String strName, boolean bRepeatable, boolean bMandatory) {
		super(strName, bRepeatable, bMandatory);
		// The order of this array fixes the offsets used by the getters below, from id_ups at +0
		// to b1ups_alternativo at +7. Inserting or reordering an entry shifts every later getter
		// onto the wrong field.
		ExchangeVariable[] simpleDefinitions = {
		new ExchangeVariable_Long("id_ups", ""),
	        new ExchangeVariable_String("b1ups", "", true),
	        new ExchangeVariable_String("b2ups", "", true),
	        new ExchangeVariable_String("b3ups", "", true),
	        new ExchangeVariable_String("nota", ""),
	        new ExchangeVariable_Long("optimist_lock", "", true),
	        new ExchangeVariable_Long("activo", "", true),
	        new ExchangeVariable_String ("b1ups_alternativo", "")
		};
		nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
	}
	
	public Ups() {
		// The repeatable flag is true here, which lets Global hold several ups entries that are
		// read through getUps(i).
		this("ups",true,false);
		writeArranger(new StructureArrangerNudeImpl2(this));
	}

	public  long getIdUps() throws InvalidRequest{
		// Casts the read value to Long before unboxing. The numeric getters for id_ups,
		// optimist_lock and activo pass true as the second argument, while the text getters pass
		// false.
		return ((Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+0],true)).longValue();
	}
	/**
	 * For numeric fields, existence is decided only by whether the getter throws InvalidRequest;
	 * there is no null check.
	 */
	public boolean existsIdUps () {
		boolean bExists = true;
		try {
    		getIdUps();
    	} catch (InvalidRequest ific) {
    		bExists = false;
    	}
    	return bExists;
	}
	public  String getB1ups() throws InvalidRequest{
		return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+1],false);
	}
	public boolean existsB1ups () {
		boolean bExists = true;
		try {
			if (getB1ups() == null)
				bExists = false;
    	} catch (InvalidRequest ific) {
    		bExists = false;
    	}
    	return bExists;
	}
	public  String getB2ups() throws InvalidRequest{
		return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+2],false);
	}
	public boolean existsB2ups () {
		boolean bExists = true;
		try {
			if (getB2ups() == null)
				bExists = false;
    	} catch (InvalidRequest ific) {
    		bExists = false;
    	}
    	return bExists;
	}
	public  String getB3ups() throws InvalidRequest{
		return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+3],false);
	}
	public boolean existsB3ups () {
		boolean bExists = true;
		try {
			if (getB3ups() == null)
				bExists = false;
    	} catch (InvalidRequest ific) {
    		bExists = false;
    	}
    	return bExists;
	}
	public  String getNota() throws InvalidRequest{
		return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+4],false);
	}
	public boolean existsNota () {
		boolean bExists = true;
		try {
			if (getNota() == null)
				bExists = false;
    	} catch (InvalidRequest ific) {
    		bExists = false;
    	}
    	return bExists;
	}
	public  long getOptimistLock() throws InvalidRequest{
		return ((Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+5],true)).longValue();
	}
	public boolean existsOptimistLock () {
		boolean bExists = true;
		try {
    		getOptimistLock();
    	} catch (InvalidRequest ific) {
    		bExists = false;
    	}
    	return bExists;
	}
	public  long getActivo() throws InvalidRequest{
		return ((Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+6],true)).longValue();
	}
	public boolean existsActivo () {
		boolean bExists = true;
		try {
    		getActivo();
    	} catch (InvalidRequest ific) {
    		bExists = false;
    	}
    	return bExists;
	}
	public  String getB1upsAlternativo() throws InvalidRequest{
		// b1ups_alternativo is at offset 7, the last of the eight definitions appended.
		return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+7],false);
	}
	public boolean existsB1upsAlternativo () {
		boolean bExists = true;
		try {
			if (getB1upsAlternativo() == null)
				bExists = false;
    	} catch (InvalidRequest ific) {
    		bExists = false;
    	}
    	return bExists;
	}

}
	
}	
	
	
	
}
