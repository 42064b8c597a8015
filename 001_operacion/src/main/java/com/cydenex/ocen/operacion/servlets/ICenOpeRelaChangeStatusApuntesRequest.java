/*
 * Defines the reader for a request with a list of apuntesReg records, each made of seven fields:
 * four Strings and three Longs. Unlike the sibling request classes, these constructors assign
 * their definition arrays straight to complexDefinitions and fields instead of appending them, and
 * they install no arranger. Every getter therefore reads an absolute position: 0 for the single
 * child, and 0 to 6 for the fields in declaration order.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;

public interface ICenOpeRelaChangeStatusApuntesRequest extends Request, IValidable {
  public ApuntesList getApuntesList() throws InvalidRequest;




  public static class __CenOpeRelaChangeStatusApuntes__ extends ExchangeStructure {
  	
  public __CenOpeRelaChangeStatusApuntes__(){
    super("CenOpeRelaChangeStatusApuntes", false, false);
    ExchangeStructure[] complexDefinitions = {new ApuntesList()};
    // The local array hides the inherited member, so the assignment needs this. The child list
    // ends up at position 0, which both getters below rely on.
    this.complexDefinitions = complexDefinitions;
   
  }
  
  
  
  public ApuntesList getApuntesList() throws InvalidRequest{

    return (ApuntesList) readFinalStructureForRead(0).readInstance(0);
  }
}


    
  public static class ApuntesList extends ExchangeStructure {
  	
  public ApuntesList(){
    super("apuntesList", false, false);
    ExchangeStructure[] complexDefinitions = {new ApuntesReg()};
    this.complexDefinitions = complexDefinitions;
     
  }
  
  
  
  public int getApuntesRegCount() throws InvalidRequest{
    // Number of ApuntesReg entries. Valid indexes for getApuntesReg run from 0 to this count minus
    // one.
    return readFinalStructureForRead(0).readInstanceCount();
  }
  
  public ApuntesReg getApuntesReg(int nIndex) throws InvalidRequest{
    return (ApuntesReg) readFinalStructureForRead(0).readInstance(nIndex);
  }


    
  public static class ApuntesReg extends ExchangeStructure {
  	
  public ApuntesReg(){
    super("apuntesReg", true, true);
    // This array's order is the getter mapping: cod_inst_resp is 0 and password is 6. Reordering
    // entries changes what each getter returns.
    ExchangeVariable[] fields = 
    new ExchangeVariable[]{
          new ExchangeVariable_String("cod_inst_resp", "", true),
        
          new ExchangeVariable_String("cod_usuario", ""),
        
          new ExchangeVariable_String("des_comentario", ""),
        
          new ExchangeVariable_Long("id_rela_apuntes", "", true),
        
          new ExchangeVariable_Long("id_rela_estados", "", true),
        
          new ExchangeVariable_Long("optimist_lock", "", true),
        
          new ExchangeVariable_String("password", "")
      };
    this.fields = fields;
     
  }
  
  
  
  public String getCodInstResp() throws InvalidRequest{
    // String getters pass false and return the cast value. Long getters pass true and unbox; for
    // example, getIdRelaEstados reads position 4, id_rela_estados.
    return (String) readFieldValue(fields[0], false);
  } 
  
  public String getCodUsuario() throws InvalidRequest{
    return (String) readFieldValue(fields[1], false);
  } 
  
  public String getDesComentario() throws InvalidRequest{
    return (String) readFieldValue(fields[2], false);
  } 
  
  public long getIdRelaApuntes() throws InvalidRequest{
    return ((Long) readFieldValue(fields[3], true)).longValue();
  }   
  public long getIdRelaEstados() throws InvalidRequest{
    return ((Long) readFieldValue(fields[4], true)).longValue();
  }   
  public long getOptimistLock() throws InvalidRequest{
    return ((Long) readFieldValue(fields[5], true)).longValue();
  }   
  
  public String getPassword() throws InvalidRequest{
    return (String) readFieldValue(fields[6], false);
  } 
  
    
}
  
}
  
}
